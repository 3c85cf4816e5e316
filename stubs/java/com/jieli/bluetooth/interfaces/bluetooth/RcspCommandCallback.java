/*
 * Replacement for the chip maker's Bluetooth SDK (not the real SDK): the answer to one command sent.
 */
package com.jieli.bluetooth.interfaces.bluetooth;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.base.CommandBase;

public interface RcspCommandCallback {

    void onCommandResponse(BluetoothDevice device, CommandBase command);

    void onErrCode(BluetoothDevice device, BaseError error);
}
