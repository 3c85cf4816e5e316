// Replacement for FastBle (not the real library): one device seen by a scan or named by address.
package com.clj.fastble.data;

import android.bluetooth.BluetoothDevice;

/**
 * A Bluetooth device with the raw advertisement bytes the scan saw of it.
 */
public class BleDevice {

    private final BluetoothDevice device;
    private final byte[] scanRecord;
    private final String advertisedName;

    /**
     * rssi is dropped in this stub, unlike FastBle, whose BleDevice keeps it for getRssi().
     */
    public BleDevice(BluetoothDevice device, int rssi, byte[] scanRecord, String advertisedName) {
        this.device = device;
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

    /** The whole raw advertisement as received, or null for a device not found by a scan. */
    public byte[] getScanRecord() {
        return scanRecord;
    }
}
