/*
 * Replacement for the chip maker's Bluetooth SDK (not the real SDK): holds the RCSP event listeners
 * and passes each event to all of them.
 */
package com.jieli.bluetooth.tool;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.base.VoiceMode;
import com.jieli.bluetooth.bean.device.eq.EqInfo;
import com.jieli.bluetooth.bean.device.eq.EqPresetInfo;
import com.jieli.bluetooth.bean.response.ADVInfoResponse;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspEventListener;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class RcspEventListenerManager {

    private final List<OnRcspEventListener> listeners = new ArrayList<>();

    public void registerRcspEventListener(OnRcspEventListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void unregisterRcspEventListener(OnRcspEventListener listener) {
        listeners.remove(listener);
    }

    public void release() {
        listeners.clear();
    }

    public void onConnection(BluetoothDevice device, int status) {
        each(l -> l.onConnection(device, status));
    }

    public void onDeviceSettingsInfo(BluetoothDevice device, ADVInfoResponse info) {
        each(l -> l.onDeviceSettingsInfo(device, info));
    }

    public void onVoiceModeList(BluetoothDevice device, List<VoiceMode> voiceModes) {
        each(l -> l.onVoiceModeList(device, voiceModes));
    }

    public void onCurrentVoiceMode(BluetoothDevice device, VoiceMode voiceMode) {
        each(l -> l.onCurrentVoiceMode(device, voiceMode));
    }

    public void onEqChange(BluetoothDevice device, EqInfo eqInfo) {
        each(l -> l.onEqChange(device, eqInfo));
    }

    public void onEqPresetChange(BluetoothDevice device, EqPresetInfo presetInfo) {
        each(l -> l.onEqPresetChange(device, presetInfo));
    }

    public void onCustomCommand(BluetoothDevice device, byte[] data) {
        each(l -> l.onCustomCommand(device, data));
    }

    // A copy, so a listener may unregister itself while being called.
    private void each(Consumer<OnRcspEventListener> event) {
        for (OnRcspEventListener listener : new ArrayList<>(listeners)) {
            event.accept(listener);
        }
    }
}
