// Replacement for FastBle (not the real library): one device seen by a scan or named by address.
package com.clj.fastble.data;

import android.bluetooth.BluetoothDevice;

/**
 * A Bluetooth device with what the scan saw of it: signal strength, raw advertisement bytes and
 * the time it was seen.
 */
public class BleDevice {

    private final BluetoothDevice device;
    private final int rssi;
    private final byte[] scanRecord;
    private final String advertisedName;

    public BleDevice(BluetoothDevice device, int rssi, byte[] scanRecord, String advertisedName) {
        this.device = device;
        this.rssi = rssi;
        this.scanRecord = scanRecord;
        this.advertisedName = advertisedName;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    /**
     * The device's name; the advertised local name when the system name is not readable
     * (Android 12+ without the connect permission) or not known yet.
     */
    public String getName() {
        String name = null;
        try {
            name = device.getName();
        } catch (SecurityException ignored) {
        }
        return name != null ? name : advertisedName;
    }

    public String getMac() {
        return device.getAddress();
    }

    public int getRssi() {
        return rssi;
    }

    /** The whole raw advertisement as received, or null for a device not found by a scan. */
    public byte[] getScanRecord() {
        return scanRecord;
    }
}
