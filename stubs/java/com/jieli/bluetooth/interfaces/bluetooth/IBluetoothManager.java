/*
 * Replacement for the chip maker's Bluetooth SDK (not the real SDK): the RCSP link to devices.
 */
package com.jieli.bluetooth.interfaces.bluetooth;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.BluetoothOption;
import com.jieli.bluetooth.bean.base.CommandBase;

public interface IBluetoothManager {

    BluetoothOption getBluetoothOption();

    void addEventListener(BluetoothCallbackImpl callback);

    void removeEventListener(BluetoothCallbackImpl callback);

    void sendCommandAsync(BluetoothDevice device, CommandBase command, int timeoutMs, RcspCommandCallback callback);

    // The phone's answer to a command the device sent.
    void sendCommandResponse(BluetoothDevice device, CommandBase command);
}
