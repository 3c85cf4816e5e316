/*
 * Replacement for the chip maker's Bluetooth SDK (not the real SDK): connection options handed to the
 * Bluetooth manager and the RCSP controller.
 */
package com.jieli.bluetooth.bean;

public class BluetoothOption {

    private int priority;
    private String scanFilterData = "";
    private boolean useDeviceAuth;
    // How long a command waits for the device's answer.
    private int timeoutMs = 3000;

    public static BluetoothOption createDefaultOption() {
        return new BluetoothOption();
    }

    public BluetoothOption setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public BluetoothOption setScanFilterData(String scanFilterData) {
        this.scanFilterData = scanFilterData;
        return this;
    }

    public BluetoothOption setUseDeviceAuth(boolean useDeviceAuth) {
        this.useDeviceAuth = useDeviceAuth;
        return this;
    }

    public int getTimeoutMs() {
        return timeoutMs;
    }
}
