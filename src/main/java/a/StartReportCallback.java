package a;

import com.blankj.utilcode.util.LogUtils;
import com.selviro.ysappsystemlib.model.HttpCallback;
import com.selviro.ysappsystemlib.model.HttpData;

/**
 * Answer of the start report (home/index/b), sent at every init: only logged.
 */
public class StartReportCallback implements HttpCallback<HttpData<Object>> {

    @Override
    public void onSuccess(HttpData<Object> data) {
        // Nothing is stored on either outcome, unlike the check and device report callbacks.
        LogUtils.d(data);
    }

    @Override
    public void onFailure(int code, String msg) {
        LogUtils.e(code, msg);
    }
}
