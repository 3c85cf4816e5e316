package a;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.selviro.ysappsystemlib.model.HttpCallback;
import com.selviro.ysappsystemlib.model.HttpData;

/**
 * Answer of the device report (home/index/c): on success the MAC is marked as reported
 * ("appDeviceMac" plus the MAC without colons), so YSAppSDK.appDevice sends it only once.
 */
public class DeviceReportCallback implements HttpCallback<HttpData<Object>> {

    /**
     * Must not be null: onSuccess calls replaceAll on it.
     */
    private final String mac;

    public DeviceReportCallback(String mac) {
        this.mac = mac;
    }

    @Override
    public void onSuccess(HttpData<Object> data) {
        // Colons are stripped for the key, so "AA:BB:CC:DD:EE:FF" is marked as
        // "appDeviceMacAABBCCDDEEFF"; a failed report leaves no mark.
        SPUtils.getInstance("ysapp").put("appDeviceMac" + mac.replaceAll(":", ""), true);
    }

    @Override
    public void onFailure(int code, String msg) {
        LogUtils.e("device report failed", mac, code, msg);
    }
}
