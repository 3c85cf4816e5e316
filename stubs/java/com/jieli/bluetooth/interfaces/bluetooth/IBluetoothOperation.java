/*
 * Replacement for the chip maker's Bluetooth SDK (not the real SDK): connecting devices and choosing
 * the one in use.
 */
package com.jieli.bluetooth.interfaces.bluetooth;

import android.bluetooth.BluetoothDevice;

import java.util.List;

public interface IBluetoothOperation {

    void connectBluetoothDevice(BluetoothDevice device);

    void disconnectBluetoothDevice(BluetoothDevice device);

    boolean isConnectedDevice(BluetoothDevice device);

    List<BluetoothDevice> getConnectedDeviceList();

    // The device in use, null when none is connected.
    BluetoothDevice getConnectedDevice();

    void setConnectedDevice(BluetoothDevice device);

    // Raw data outside RCSP (firmware update); false when the device is not connected.
    boolean writeDataToDevice(BluetoothDevice device, byte[] data);
}
