/*
 * Replacement for the chip maker's Bluetooth SDK (not the real SDK): RCSP events of connected devices,
 * delivered on the main thread; override the ones wanted.
 */
package com.jieli.bluetooth.interfaces.rcsp.callback;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.base.VoiceMode;
import com.jieli.bluetooth.bean.device.eq.EqInfo;
import com.jieli.bluetooth.bean.device.eq.EqPresetInfo;
import com.jieli.bluetooth.bean.response.ADVInfoResponse;

import java.util.List;

public abstract class OnRcspEventListener {

    // status: StateCode.CONNECTION_OK, CONNECTION_FAILED or CONNECTION_DISCONNECT
    public void onConnection(BluetoothDevice device, int status) {
    }

    public void onDeviceSettingsInfo(BluetoothDevice device, ADVInfoResponse info) {
    }

    public void onVoiceModeList(BluetoothDevice device, List<VoiceMode> voiceModes) {
    }

    public void onCurrentVoiceMode(BluetoothDevice device, VoiceMode voiceMode) {
    }

    public void onEqChange(BluetoothDevice device, EqInfo eqInfo) {
    }

    public void onEqPresetChange(BluetoothDevice device, EqPresetInfo presetInfo) {
    }

    // Payload of a custom command the device sent.
    public void onCustomCommand(BluetoothDevice device, byte[] data) {
    }
}
