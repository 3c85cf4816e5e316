/*
 * Replacement for the chip maker's Bluetooth SDK (not the real SDK): decodes the attributes a device
 * reports (answers to reads and its own updates), keeps what the status manager holds and
 * passes each change to the RCSP event listeners.
 */
package com.jieli.bluetooth.tool;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.base.AttrBean;
import com.jieli.bluetooth.bean.base.VoiceMode;
import com.jieli.bluetooth.bean.device.DeviceInfo;
import com.jieli.bluetooth.bean.device.eq.EqInfo;
import com.jieli.bluetooth.bean.device.eq.EqPresetInfo;
import com.jieli.bluetooth.bean.response.ADVInfoResponse;
import com.jieli.bluetooth.constant.AttrAndFunCode;
import com.jieli.bluetooth.impl.JL_BluetoothManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RcspDataHandler {

    private final RcspEventListenerManager listenerManager;
    private final DeviceStatusManager statusManager = DeviceStatusManager.getInstance();

    public RcspDataHandler(JL_BluetoothManager bluetoothManager, RcspEventListenerManager listenerManager) {
        this.listenerManager = listenerManager;
    }

    public void parseAttrMessage(BluetoothDevice device, int function, List<AttrBean> attrs) {
        if (attrs == null || attrs.isEmpty()) return;
        if ((byte) function == AttrAndFunCode.SYS_INFO_FUNCTION_ADV) {
            parseAdvAttrs(device, attrs);
            return;
        }
        if ((byte) function != AttrAndFunCode.SYS_INFO_FUNCTION_PUBLIC) return;
        for (AttrBean attr : attrs) {
            byte[] data = attr.getAttrData();
            switch (attr.getType()) {
                case AttrAndFunCode.SYS_INFO_ATTR_VOICE_MODE_LIST:
                    List<VoiceMode> modes = new ArrayList<>();
                    for (int i = 0; i + 5 <= data.length; i += 5) {
                        modes.add(voiceMode(data, i));
                    }
                    DeviceInfo info = statusManager.getDeviceInfo(device);
                    if (info != null) info.setVoiceModeList(modes);
                    listenerManager.onVoiceModeList(device, modes);
                    break;
                case AttrAndFunCode.SYS_INFO_ATTR_CURRENT_VOICE_MODE:
                    if (data.length >= 5) listenerManager.onCurrentVoiceMode(device, voiceMode(data, 0));
                    break;
                case AttrAndFunCode.SYS_INFO_ATTR_EQ:
                    if (data.length >= 1) {
                        listenerManager.onEqChange(device, new EqInfo(data[0] & 0xFF, Arrays.copyOfRange(data, 1, data.length)));
                    }
                    break;
                case AttrAndFunCode.SYS_INFO_ATTR_EQ_PRESET:
                    if (data.length < 2) break;
                    int count = data[0] & 0xFF;
                    int bands = data[1] & 0xFF;
                    List<EqInfo> presets = new ArrayList<>();
                    for (int i = 0, pos = 2; i < count && pos + 1 + bands <= data.length; i++, pos += 1 + bands) {
                        presets.add(new EqInfo(data[pos] & 0xFF, Arrays.copyOfRange(data, pos + 1, pos + 1 + bands)));
                    }
                    listenerManager.onEqPresetChange(device, new EqPresetInfo(presets));
                    break;
                default:
                    break;
            }
        }
    }

    // Settings come in parts; each part updates the settings held for the device.
    private void parseAdvAttrs(BluetoothDevice device, List<AttrBean> attrs) {
        ADVInfoResponse adv = statusManager.getAdvInfo(device);
        if (adv == null) adv = new ADVInfoResponse();
        for (AttrBean attr : attrs) {
            byte[] data = attr.getAttrData();
            switch (attr.getType()) {
                case AttrAndFunCode.ADV_ATTR_BATTERY:
                    if (data.length >= 2) adv.setQuantity(data[0] & 0xFF, data[1] & 0xFF);
                    break;
                case AttrAndFunCode.ADV_ATTR_KEY_SETTINGS:
                    List<ADVInfoResponse.KeySettings> keys = new ArrayList<>();
                    for (int i = 0; i + 3 <= data.length; i += 3) {
                        ADVInfoResponse.KeySettings key = new ADVInfoResponse.KeySettings();
                        key.setKeyNum(data[i] & 0xFF);
                        key.setAction(data[i + 1] & 0xFF);
                        key.setFunction(data[i + 2] & 0xFF);
                        keys.add(key);
                    }
                    adv.setKeySettingsList(keys);
                    break;
                default:
                    break;
            }
        }
        statusManager.updateAdvInfo(device, adv);
        listenerManager.onDeviceSettingsInfo(device, adv);
    }

    private static VoiceMode voiceMode(byte[] data, int i) {
        return new VoiceMode(data[i] & 0xFF, data[i + 1] & 0xFF, data[i + 2] & 0xFF, data[i + 3] & 0xFF, data[i + 4] & 0xFF);
    }
}
