/*
 * Replacement for the chip maker's Bluetooth SDK (not the real SDK): events of the Bluetooth manager;
 * override the ones wanted.
 */
package com.jieli.bluetooth.interfaces.bluetooth;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.base.CommandBase;

public class BluetoothCallbackImpl {

    // status: a StateCode.CONNECTION_* value
    public void onConnection(BluetoothDevice device, int status) {
    }

    // A command the device sent on its own.
    public void onDeviceCommand(BluetoothDevice device, CommandBase command) {
    }

    // The device's answer to a command the phone sent.
    public void onDeviceResponse(BluetoothDevice device, CommandBase command) {
    }

    // Raw data from the device outside RCSP (firmware update).
    public void onDeviceData(BluetoothDevice device, byte[] data) {
    }
}
