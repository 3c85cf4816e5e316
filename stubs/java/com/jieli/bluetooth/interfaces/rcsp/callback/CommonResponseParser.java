/*
 * Replacement for the chip maker's Bluetooth SDK (not the real SDK): turns a successful answer into
 * the action's result.
 */
package com.jieli.bluetooth.interfaces.rcsp.callback;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.base.CommandBase;

public interface CommonResponseParser<T> {

    T obtainResult(BluetoothDevice device, CommandBase command);
}
