package a;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.selviro.ysappsystemlib.model.HttpCallback;
import com.selviro.ysappsystemlib.model.HttpData;

/**
 * Answer of the app check (home/index/a): a passed check stores appCheckTime, so the next check
 * is due seven days later.
 */
public class AppCheckCallback implements HttpCallback<HttpData<Object>> {

    @Override
    public void onSuccess(HttpData<Object> data) {
        // Only a passed check stores the time, in milliseconds; onFailure leaves any earlier
        // appCheckTime as it was.
        SPUtils.getInstance("ysapp").put("appCheckTime", TimeUtils.getNowMills());
    }

    @Override
    public void onFailure(int code, String msg) {
        LogUtils.e("app check failed", code, msg);
    }
}
