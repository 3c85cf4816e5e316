/*
 * Replacement for the chip maker's Bluetooth SDK (not the real SDK): Bluetooth helpers. The devices the
 * phone's system Bluetooth holds connected are the headsets placed near the phone.
 */
package com.jieli.bluetooth.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import standin.headset.HeadsetStandIn;

public class BluetoothUtil {

    public static boolean isBluetoothEnable() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    // Null for an address that is not a valid one.
    public static BluetoothDevice getRemoteDevice(String address) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !BluetoothAdapter.checkBluetoothAddress(address)) return null;
        return adapter.getRemoteDevice(address);
    }

    public static List<BluetoothDevice> getSystemConnectedBtDeviceList() {
        List<BluetoothDevice> devices = new ArrayList<>();
        if (!isBluetoothEnable()) return devices;
        for (HeadsetStandIn headset : HeadsetStandIn.nearby()) {
            BluetoothDevice device = getRemoteDevice(headset.getMac());
            if (device != null) devices.add(device);
        }
        return devices;
    }

    public static List<BluetoothDevice> getSystemConnectedBtDeviceList(Context context) {
        return getSystemConnectedBtDeviceList();
    }
}
