/*
 * Replacement for the chip maker's Bluetooth SDK (not the real SDK): what the SDK knows of a connected
 * device: its target info and the voice modes it offers.
 */
package com.jieli.bluetooth.bean.device;

import com.jieli.bluetooth.bean.base.VoiceMode;
import com.jieli.bluetooth.bean.response.TargetInfoResponse;

import java.util.List;

public class DeviceInfo extends TargetInfoResponse {

    private List<VoiceMode> voiceModeList;

    public DeviceInfo(TargetInfoResponse info) {
        super(info.getName(), info.getPid(), info.getVersionName());
    }

    public List<VoiceMode> getVoiceModeList() {
        return voiceModeList;
    }

    public void setVoiceModeList(List<VoiceMode> voiceModeList) {
        this.voiceModeList = voiceModeList;
    }
}
