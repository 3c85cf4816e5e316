/*
 * Entry point that saves the app's credentials in the "ysapp" preference store, sets up the
 * utility library and logging, and sends form posts to relative endpoints through one shared
 * FormPostClient. Each method creates that client on first use if no earlier call has, so any
 * method can be the first to post. Callers get the single object from getInstance.
 */
package com.selviro.ysappsystemlib.app;

import a.AppCheckCallback;
import a.DeviceReportCallback;
import a.FormPostClient;
import a.StartReportCallback;

import android.app.Application;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;

import okhttp3.FormBody;

public class YSAppSDK {

    /**
     * Public mutable static that getInstance fills on its first call and returns afterwards.
     */
    public static YSAppSDK instance;

    public static YSAppSDK getInstance(){
        if(instance == null) {
            instance = new YSAppSDK();
        }
        return instance;
    }

    /**
     * Saves appId and appKey, enables logging, sends the start report on every call, and sends the
     * app check only when the saved check time is at least seven days old.
     */
    public void init(Application application, String appId, String appKey){
        // 设置 appId appKey
        SPUtils.getInstance("ysapp").put("appId", appId);
        SPUtils.getInstance("ysapp").put("appKey", appKey);
        Utils.init(application);
        LogUtils.getConfig().setLogSwitch(true);

        if (FormPostClient.instance == null) {
            FormPostClient.instance = new FormPostClient();
        }
        FormPostClient.instance.post("home/index/b", new FormBody.Builder().build(), new StartReportCallback());

        // app check
        long appCheckTime = SPUtils.getInstance("ysapp").getLong("appCheckTime", 0);
        // The window is 1000*60*60*24*7 = 604,800,000 ms, which fits in an int. A missing
        // appCheckTime reads as 0, so the check is sent on the first launch.
        if (TimeUtils.getNowMills() - appCheckTime >= 1000 * 60 * 60 * 24 * 7) {
            if (FormPostClient.instance == null) {
                FormPostClient.instance = new FormPostClient();
            }
            FormPostClient.instance.post("home/index/a", new FormBody.Builder().build(), new AppCheckCallback());
        }
    }

    public void appKeyValue(String keyName, String keyValue) {
        if (FormPostClient.instance == null) {
            FormPostClient.instance = new FormPostClient();
        }
        // The callback is null, so this method does no handling of the response.
        FormPostClient.instance.post("home/index/d", new FormBody.Builder()
                .add("keyName", keyName)
                .add("keyValue", keyValue)
                .build(), null);
    }

    public void appDevice(String pid, String mac, String model, String productName) {
        LogUtils.d("pid="+pid+"\nmac="+mac+"\nmodel="+model+"\nproductName="+productName);
        // app device
        boolean appDeviceMac = SPUtils.getInstance("ysapp").getBoolean("appDeviceMac"+mac.replaceAll(":", ""), false);
        // The flag key drops the colons from mac, so "AA:BB:CC" is read as "appDeviceMacAABBCC".
        // An unset flag reads as false and the device is posted. A null mac throws before this
        // check.
        if (!appDeviceMac) {
            if (FormPostClient.instance == null) {
                FormPostClient.instance = new FormPostClient();
            }
            FormPostClient.instance.post("home/index/c", new FormBody.Builder()
                    .add("pid", pid)
                    .add("mac", mac)
                    .add("model", model)
                    .add("productName", productName)
                    .build(), new DeviceReportCallback(mac));
        }
    }
}
