/*
 * Replacement for the chip maker's Bluetooth SDK (not the real SDK): the app's entry to RCSP: connects
 * headsets, reads and changes their settings, modes, EQ and keys. It builds on BaseOpImpl;
 * results of reads arrive through the registered OnRcspEventListener, on the main thread.
 */
package com.jieli.bluetooth.impl.rcsp;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.jieli.bluetooth.bean.BluetoothOption;
import com.jieli.bluetooth.bean.base.AttrBean;
import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.base.CommandBase;
import com.jieli.bluetooth.bean.base.VoiceMode;
import com.jieli.bluetooth.bean.command.custom.CustomCmd;
import com.jieli.bluetooth.bean.device.DeviceInfo;
import com.jieli.bluetooth.bean.device.eq.EqInfo;
import com.jieli.bluetooth.bean.response.ADVInfoResponse;
import com.jieli.bluetooth.constant.AttrAndFunCode;
import com.jieli.bluetooth.constant.Command;
import com.jieli.bluetooth.constant.StateCode;
import com.jieli.bluetooth.impl.JL_BluetoothManager;
import com.jieli.bluetooth.interfaces.bluetooth.BluetoothCallbackImpl;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;

import java.util.Collections;
import java.util.List;

public class RCSPController extends BaseOpImpl {

    private static RCSPController instance;

    private RCSPController(Context context) {
        super(JL_BluetoothManager.getInstance(context));
        mBluetoothManager.addEventListener(controllerCallback);
    }

    public static synchronized void init(Context context, BluetoothOption option) {
        if (instance != null) return;
        JL_BluetoothManager.getInstance(context).configure(option);
        instance = new RCSPController(context);
    }

    public static boolean isInit() {
        return instance != null;
    }

    // Null before init.
    public static RCSPController getInstance() {
        return instance;
    }

    public void connectDevice(BluetoothDevice device) {
        getBtOperation().connectBluetoothDevice(device);
    }

    public void disconnectDevice(BluetoothDevice device) {
        getBtOperation().disconnectBluetoothDevice(device);
    }

    public BluetoothDevice getUsingDevice() {
        return getBtOperation().getConnectedDevice();
    }

    public void switchUsingDevice(BluetoothDevice device) {
        getBtOperation().setConnectedDevice(device);
    }

    public boolean isUsingDevice(BluetoothDevice device) {
        return device != null && device.equals(getUsingDevice());
    }

    public boolean isDeviceConnected() {
        return getUsingDevice() != null;
    }

    public boolean isDeviceConnected(BluetoothDevice device) {
        return getBtOperation().isConnectedDevice(device);
    }

    public List<BluetoothDevice> getConnectedDeviceList() {
        return getBtOperation().getConnectedDeviceList();
    }

    // Info of the device in use; null when none is connected.
    public DeviceInfo getDeviceInfo() {
        return getStatusManager().getDeviceInfo(getUsingDevice());
    }

    // Battery and key settings; they arrive as onDeviceSettingsInfo.
    public void getDeviceSettingsInfo(BluetoothDevice device, int mask, OnRcspActionCallback<Boolean> callback) {
        getDevSysInfo(device, AttrAndFunCode.SYS_INFO_FUNCTION_ADV, mask, callback);
    }

    // type is an ADV attribute, e.g. AttrAndFunCode.ADV_ATTR_NAME (1) with the new name in UTF-8.
    public void modifyDeviceSettingsInfo(BluetoothDevice device, int type, byte[] data, OnRcspActionCallback<Integer> callback) {
        setDevSysInfo(device, AttrAndFunCode.SYS_INFO_FUNCTION_ADV, attrs((byte) type, data), new OnRcspActionCallback<Boolean>() {
            @Override
            public void onSuccess(BluetoothDevice device, Boolean message) {
                if (callback != null) callback.onSuccess(device, StateCode.STATUS_SUCCESS);
            }

            @Override
            public void onError(BluetoothDevice device, BaseError error) {
                if (callback != null) callback.onError(device, error);
            }
        });
    }

    public void configKeySettings(BluetoothDevice device, List<ADVInfoResponse.KeySettings> keySettings, OnRcspActionCallback<Boolean> callback) {
        byte[] data = new byte[keySettings.size() * 3];
        for (int i = 0; i < keySettings.size(); i++) {
            data[i * 3] = (byte) keySettings.get(i).getKeyNum();
            data[i * 3 + 1] = (byte) keySettings.get(i).getAction();
            data[i * 3 + 2] = (byte) keySettings.get(i).getFunction();
        }
        setDevSysInfo(device, AttrAndFunCode.SYS_INFO_FUNCTION_ADV, attrs(AttrAndFunCode.ADV_ATTR_KEY_SETTINGS, data), callback);
    }

    // They arrive as onVoiceModeList.
    public void getAllVoiceModes(BluetoothDevice device, OnRcspActionCallback<Boolean> callback) {
        getDevSysInfo(device, AttrAndFunCode.SYS_INFO_FUNCTION_PUBLIC,
                AttrAndFunCode.maskOf(AttrAndFunCode.SYS_INFO_ATTR_VOICE_MODE_LIST), callback);
    }

    // It arrives as onCurrentVoiceMode.
    public void getCurrentVoiceMode(BluetoothDevice device, OnRcspActionCallback<Boolean> callback) {
        getDevSysInfo(device, AttrAndFunCode.SYS_INFO_FUNCTION_PUBLIC,
                AttrAndFunCode.maskOf(AttrAndFunCode.SYS_INFO_ATTR_CURRENT_VOICE_MODE), callback);
    }

    public void setCurrentVoiceMode(BluetoothDevice device, VoiceMode voiceMode, OnRcspActionCallback<Boolean> callback) {
        byte[] data = {(byte) voiceMode.getMode(), (byte) voiceMode.getLeftCurVal(), (byte) voiceMode.getRightCurVal()};
        setDevSysInfo(device, AttrAndFunCode.SYS_INFO_FUNCTION_PUBLIC, attrs(AttrAndFunCode.SYS_INFO_ATTR_CURRENT_VOICE_MODE, data), callback);
    }

    // The current EQ and the presets arrive as onEqChange and onEqPresetChange.
    public void getEqInfo(BluetoothDevice device, OnRcspActionCallback<Boolean> callback) {
        getDevSysInfo(device, AttrAndFunCode.SYS_INFO_FUNCTION_PUBLIC,
                AttrAndFunCode.maskOf(AttrAndFunCode.SYS_INFO_ATTR_EQ, AttrAndFunCode.SYS_INFO_ATTR_EQ_PRESET), callback);
    }

    public void configEqInfo(BluetoothDevice device, EqInfo eqInfo, OnRcspActionCallback<Boolean> callback) {
        byte[] value = eqInfo.getValue() == null ? new byte[0] : eqInfo.getValue();
        byte[] data = new byte[value.length + 1];
        data[0] = (byte) eqInfo.getMode();
        System.arraycopy(value, 0, data, 1, value.length);
        setDevSysInfo(device, AttrAndFunCode.SYS_INFO_FUNCTION_PUBLIC, attrs(AttrAndFunCode.SYS_INFO_ATTR_EQ, data), callback);
    }

    private static List<AttrBean> attrs(byte type, byte[] data) {
        return Collections.singletonList(new AttrBean(type, data));
    }

    private final BluetoothCallbackImpl controllerCallback = new BluetoothCallbackImpl() {
        @Override
        public void onConnection(BluetoothDevice device, int status) {
            if (status != StateCode.CONNECTION_OK) {
                if (status == StateCode.CONNECTION_DISCONNECT) getStatusManager().clearDeviceStatus(device);
                mRcspEventListenerManager.onConnection(device, status);
                return;
            }
            // The device info is read before the connection is announced, so listeners find it.
            requestDeviceInfo(device, -1, new OnRcspActionCallback<DeviceInfo>() {
                @Override
                public void onSuccess(BluetoothDevice device, DeviceInfo message) {
                    mRcspEventListenerManager.onConnection(device, StateCode.CONNECTION_OK);
                }

                @Override
                public void onError(BluetoothDevice device, BaseError error) {
                    disconnectDevice(device);
                }
            });
        }

        @Override
        public void onDeviceCommand(BluetoothDevice device, CommandBase command) {
            if (command.getId() == Command.CMD_CUSTOM) {
                mRcspEventListenerManager.onCustomCommand(device, ((CustomCmd) command).getParam().getData());
            }
        }
    };
}
