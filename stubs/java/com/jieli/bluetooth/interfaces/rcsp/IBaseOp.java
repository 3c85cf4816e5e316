/*
 * Replacement for the chip maker's Bluetooth SDK (not the real SDK): the basic RCSP operations.
 */
package com.jieli.bluetooth.interfaces.rcsp;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.base.AttrBean;
import com.jieli.bluetooth.bean.device.DeviceInfo;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspEventListener;

import java.util.List;

public interface IBaseOp {

    void registerOnRcspEventListener(OnRcspEventListener l);

    void unregisterOnRcspEventListener(OnRcspEventListener l);

    void getDevSysInfo(BluetoothDevice device, int function, int infoMask, OnRcspActionCallback<Boolean> callback);

    void setDevSysInfo(BluetoothDevice device, int function, List<AttrBean> attrs, OnRcspActionCallback<Boolean> callback);

    void requestDeviceInfo(BluetoothDevice device, int infoMask, OnRcspActionCallback<DeviceInfo> callback);

    void getCurrentDevModeInfo(BluetoothDevice device, OnRcspActionCallback<Boolean> callback);

    void getDevStorageInfo(BluetoothDevice device, OnRcspActionCallback<Boolean> callback);

    void switchDeviceMode(BluetoothDevice device, int mode, OnRcspActionCallback<Boolean> callback);

    void rebootDevice(BluetoothDevice device, OnRcspActionCallback<Boolean> callback);

    void destroy();
}
