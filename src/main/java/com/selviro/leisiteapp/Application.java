/*
 * Sets up process-wide services when the app starts: language switching, FastBle scanning and
 * connection limits, screen adaptation to a fixed design size, and the headset control link. The
 * instance is kept in a static field so getInstance and getAppContext can reach it after onCreate.
 * Headset events from RCSPController are copied into shared state in Address and Constant. They
 * are then forwarded through the ListenerManager singleton, which screens listen to.
 */
package com.selviro.leisiteapp;

import android.app.Activity;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.res.Configuration;

import com.clj.fastble.BleManager;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.hjq.language.MultiLanguages;
import com.jieli.bluetooth.bean.BluetoothOption;
import com.jieli.bluetooth.bean.base.VoiceMode;
import com.jieli.bluetooth.bean.device.eq.EqInfo;
import com.jieli.bluetooth.bean.device.eq.EqPresetInfo;
import com.jieli.bluetooth.bean.response.ADVInfoResponse;
import com.jieli.bluetooth.impl.JL_BluetoothManager;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspEventListener;
import com.selviro.leisiteapp.base.Address;
import com.selviro.leisiteapp.base.Constant;
import com.selviro.leisiteapp.weight.ListenerManager;

import java.util.List;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.onAdaptListener;
import me.jessyan.autosize.utils.ScreenUtils;

public class Application extends android.app.Application {
    public static Context mContext;
    public static String userLoginToken = "";
    private String appVersion;
    private static boolean isDebug = true;
    private ProgressDialog mDialog;

    /**
     * Set to this at the start of onCreate. Until then, getInstance and getAppContext return null.
     */
    private static Application demoApplication;
    private static Application instance; //声明一个当前类的对象

    //单例模式获取实例对象
    public static Application getInstance() {
        // This lock only guards this lazy field; it takes the instance the system created and
        // stored in demoApplication.
        synchronized (Application.class) {
            // If this is called before onCreate, instance stays null and a later call fills it.
            // Once filled, it is never replaced.
            if (instance == null) {
                instance = demoApplication;
            }
        }
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        demoApplication = this;
        MultiLanguages.init(this);
        BleManager.getInstance().init(this);
        // Scans stop after 5000 ms, and connections are made with autoConnect off.
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setAutoConnect(false)      // 连接时的autoConnect参数
                .setScanTimeOut(5000)              // 扫描超时时间
                .build();
        BleManager.getInstance().initScanRule(scanRuleConfig);

        // Reconnects up to 2 times, 5000 ms apart. Writes are split into chunks of at most 509
        // bytes. A connect attempt gives up after 10000 ms and a single operation after 15000 ms.
        BleManager.getInstance().enableLog(false)
                .setReConnectCount(2, 5000)  //设置重连次数和重连间隔
                .setSplitWriteNum(509)
                .setConnectOverTime(10000)
                .setOperateTimeout(15000);
        AutoSize.initCompatMultiProcess(this);
        AutoSizeConfig.getInstance().setOnAdaptListener(new onAdaptListener() {
            @Override
            public void onAdaptBefore(Object target, Activity activity) {
                // Reads the real screen size before each adaptation so that a rotation since the
                // last activity is picked up.
                AutoSizeConfig.getInstance().setScreenWidth(ScreenUtils.getScreenSize(activity)[0]);
                AutoSizeConfig.getInstance().setScreenHeight(ScreenUtils.getScreenSize(activity)[1]);
                /**
                 * 设备横屏
                 */
                if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    AutoSizeConfig.getInstance().setDesignWidthInDp(845).setDesignHeightInDp(390);
                } else {
                    AutoSizeConfig.getInstance().setDesignWidthInDp(390).setDesignHeightInDp(845);

                }
            }

            @Override
            public void onAdaptAfter(Object target, Activity activity) {

            }
        });

        // The guard keeps the controller from being set up, and the listener from being
        // registered, a second time in the same process.
        if (!RCSPController.isInit()) {
            BluetoothOption option = BluetoothOption.createDefaultOption();
            option.setPriority(0);
            option.setScanFilterData("");
            option.setUseDeviceAuth(true);
            // The same option object configures both the manager and the controller, so their
            // settings match.
            JL_BluetoothManager.getInstance(demoApplication).configure(option);
            RCSPController.init(demoApplication, option);
            // The headset's events reach the screens through ListenerManager.
            RCSPController.getInstance().registerOnRcspEventListener(new OnRcspEventListener() {
                @Override
                public void onConnection(BluetoothDevice device, int status) {
                    // The flag is taken from the controller's own connected state, not from
                    // status, and then listeners are told to refresh.
                    Address.BLE_CONNECT = RCSPController.getInstance().isDeviceConnected();
                    ListenerManager.getInstance().setStateChange();
                }

                @Override
                public void onDeviceSettingsInfo(BluetoothDevice device, ADVInfoResponse info) {
                    // Shared state is written before listeners are notified, so a listener that
                    // reads Constant or the selected device sees the new values.
                    Constant.keySettingsList = info.getKeySettingsList();
                    if (Address.currentSelectDevice != null) {
                        // OTAActivity checks the battery of the selected device
                        Address.currentSelectDevice.setLeftBattery(info.getLeftDeviceQuantity());
                        Address.currentSelectDevice.setRightBattery(info.getRightDeviceQuantity());
                    }
                    ListenerManager.getInstance().setSeviceInfoChange(info);
                }

                @Override
                public void onVoiceModeList(BluetoothDevice device, List<VoiceMode> voiceModes) {
                    ListenerManager.getInstance().setAllVoiceMode(voiceModes);
                }

                @Override
                public void onCurrentVoiceMode(BluetoothDevice device, VoiceMode voiceMode) {
                    ListenerManager.getInstance().setVoiceMode(voiceMode.getMode());
                    // The same mode value goes to two channels, setVoiceMode and setAncReceived.
                    ListenerManager.getInstance().setAncReceived(voiceMode.getMode());
                }

                @Override
                public void onEqChange(BluetoothDevice device, EqInfo eqInfo) {
                    ListenerManager.getInstance().setEqInfoChange(eqInfo);
                }

                @Override
                public void onEqPresetChange(BluetoothDevice device, EqPresetInfo presetInfo) {
                    ListenerManager.getInstance().setEqPresetChange(presetInfo);
                }

                @Override
                public void onCustomCommand(BluetoothDevice device, byte[] data) {
                    // [0x00 light, 0x01 volume or 0x02 game mode, value]
                    if (data.length < 2) return;
                    // Light is on only when the value byte is exactly 1. Any other value means
                    // off.
                    if (data[0] == 0x00) ListenerManager.getInstance().setLightControlInfo(data[1] == 1);
                    // & 0xFF turns the signed byte into 0..255, so a byte of -1 gives volume 255.
                    if (data[0] == 0x01) ListenerManager.getInstance().setVolumeChange(data[1] & 0xFF);
                    if (data[0] == 0x02) ListenerManager.getInstance().setGameModeReceived(data[1]);
                }
            });
        }
    }


    //获取程序上下文
    public static Context getAppContext() {
        return demoApplication;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context before anything else uses it, so the chosen language applies from
        // the first resource lookup.
        super.attachBaseContext(MultiLanguages.attach(base));
    }
}
