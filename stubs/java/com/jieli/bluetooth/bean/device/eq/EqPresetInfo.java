/*
 * Replacement for the chip maker's Bluetooth SDK (not the real SDK): the EQ presets a device offers.
 */
package com.jieli.bluetooth.bean.device.eq;

import java.util.List;

public class EqPresetInfo {

    private final List<EqInfo> eqInfos;

    public EqPresetInfo(List<EqInfo> eqInfos) {
        this.eqInfos = eqInfos;
    }

    public List<EqInfo> getEqInfos() {
        return eqInfos;
    }
}
