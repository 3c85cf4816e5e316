/*
 * Replacement for the chip maker's OTA SDK (not the real SDK): settings of an upgrade (the
 * firmware file).
 */
package com.jieli.jl_bt_ota.model;

public class BluetoothOTAConfigure {

    private String firmwareFilePath;

    public BluetoothOTAConfigure setFirmwareFilePath(String firmwareFilePath) {
        this.firmwareFilePath = firmwareFilePath;
        return this;
    }

    public String getFirmwareFilePath() {
        return firmwareFilePath;
    }
}
