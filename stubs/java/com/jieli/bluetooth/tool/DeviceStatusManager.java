/*
 * Replacement for the chip maker's Bluetooth SDK (not the real SDK): what is known of each connected
 * device: its device info and its settings.
 */
package com.jieli.bluetooth.tool;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.device.DeviceInfo;
import com.jieli.bluetooth.bean.response.ADVInfoResponse;

import java.util.HashMap;
import java.util.Map;

public class DeviceStatusManager {

    private static final DeviceStatusManager instance = new DeviceStatusManager();

    private final Map<String, DeviceInfo> deviceInfos = new HashMap<>();
    private final Map<String, ADVInfoResponse> advInfos = new HashMap<>();

    public static DeviceStatusManager getInstance() {
        return instance;
    }

    public DeviceInfo getDeviceInfo(BluetoothDevice device) {
        return device == null ? null : deviceInfos.get(device.getAddress());
    }

    public void updateDeviceInfo(BluetoothDevice device, DeviceInfo info) {
        deviceInfos.put(device.getAddress(), info);
    }

    public ADVInfoResponse getAdvInfo(BluetoothDevice device) {
        return device == null ? null : advInfos.get(device.getAddress());
    }

    public void updateAdvInfo(BluetoothDevice device, ADVInfoResponse info) {
        advInfos.put(device.getAddress(), info);
    }

    // Forgets a device once it is disconnected.
    public void clearDeviceStatus(BluetoothDevice device) {
        deviceInfos.remove(device.getAddress());
        advInfos.remove(device.getAddress());
    }
}
