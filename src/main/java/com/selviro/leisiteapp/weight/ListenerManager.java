/*
 * Relays device events to UI code through one process-wide instance that holds at most one
 * listener for each of three callback interfaces: device info, EQ changes and state changes.
 * Producers call the set... methods. Each one forwards its argument synchronously, on the caller's
 * thread, to the matching listener, or drops the event when none is registered. Registering a
 * listener replaces the previous one, and passing null unregisters it.
 */
package com.selviro.leisiteapp.weight;

import com.jieli.bluetooth.bean.base.VoiceMode;
import com.jieli.bluetooth.bean.device.eq.EqInfo;
import com.jieli.bluetooth.bean.device.eq.EqPresetInfo;
import com.jieli.bluetooth.bean.response.ADVInfoResponse;

import java.util.List;

public class ListenerManager {

    private static ListenerManager instance;

    private DeviceInfoListener deviceInfoListener;

    private EqChangeListener eqChangeListener;

    private DeviceStateListener deviceStateListener;

    /**
     * Created lazily on the first call; the check and the creation run under the class lock, so
     * concurrent first calls still end up with one instance.
     */
    public static ListenerManager getInstance() {
        synchronized (ListenerManager.class) {
            if (instance == null) {
                instance = new ListenerManager();
            }
        }
        return instance;
    }

    public interface DeviceInfoListener {
        void deviceInfoChange(ADVInfoResponse deviceInfo);

        void currentVoiceMode(int mode);

        void volumeChange(int volume);

        void setAncMode(int currentMode);

        void setGameMode(int currentMode);

        void allVoiceMode(List<VoiceMode> allVoiceMode);

        void lightControlInfo(boolean lightPanel);
    }

    /**
     * Only one receiver at a time: a second registration here silently displaces the first.
     */
    public void setDeviceInfoListener(DeviceInfoListener deviceInfoListener) {
        this.deviceInfoListener = deviceInfoListener;
    }

    public interface EqChangeListener {
        void eqPresetChange(EqPresetInfo eqPresetInfo);

        void eqInfoChange(EqInfo eqInfo);
    }

    /**
     * Both EQ callbacks, preset changes and EQ info changes, go to this one listener.
     */
    public void setEqChangeListener(EqChangeListener eqChangeListener) {
        this.eqChangeListener = eqChangeListener;
    }

    public interface DeviceStateListener {
        void stateChange();
    }

    public void setDeviceStateListener(DeviceStateListener deviceStateListener) {
        this.deviceStateListener = deviceStateListener;
    }


    /**
     * Like every forwarding method below, this queues nothing, so an event that arrives before a
     * listener is set is lost.
     */
    public void setGameModeReceived(int currentMode) {
        if (deviceInfoListener != null) {
            this.deviceInfoListener.setGameMode(currentMode);
        }
    }

    /**
     * Carries no data, only the signal that a state change happened.
     */
    public void setStateChange() {
        if (deviceStateListener != null) {
            deviceStateListener.stateChange();
        }
    }

    public void setEqPresetChange(EqPresetInfo eqPresetInfo) {
        if (this.eqChangeListener != null) {
            this.eqChangeListener.eqPresetChange(eqPresetInfo);
        }
    }

    public void setEqInfoChange(EqInfo eqInfo) {
        if (this.eqChangeListener != null) {
            this.eqChangeListener.eqInfoChange(eqInfo);
        }
    }

    public void setSeviceInfoChange(ADVInfoResponse advInfoResponse) {
        if (this.deviceInfoListener != null) {
            this.deviceInfoListener.deviceInfoChange(advInfoResponse);
        }
    }

    public void setVoiceMode(int currentMode) {
        if (this.deviceInfoListener != null) {
            this.deviceInfoListener.currentVoiceMode(currentMode);
        }
    }

    public void setAncReceived(int currentMode) {
        if (this.deviceInfoListener != null) {
            this.deviceInfoListener.setAncMode(currentMode);
        }
    }

    public void setVolumeChange(int volume) {
        if (this.deviceInfoListener != null) {
            this.deviceInfoListener.volumeChange(volume);
        }
    }

    public void setAllVoiceMode(List<VoiceMode> allVoiceMode) {
        if (this.deviceInfoListener != null) {
            this.deviceInfoListener.allVoiceMode(allVoiceMode);
        }
    }

    public void setLightControlInfo(boolean lightPanel) {
        if (this.deviceInfoListener != null) {
            this.deviceInfoListener.lightControlInfo(lightPanel);
        }
    }
}
