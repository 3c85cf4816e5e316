/*
 * Replacement for the chip maker's Bluetooth SDK (not the real SDK): an EQ mode and its gain per band.
 */
package com.jieli.bluetooth.bean.device.eq;

import java.util.Arrays;

public class EqInfo {

    private int mode;
    private byte[] value;

    public EqInfo(int mode, byte[] value) {
        this.mode = mode;
        this.value = value;
    }

    public int getMode() {
        return mode;
    }

    public byte[] getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "EqInfo{mode=" + mode + ", value=" + Arrays.toString(value) + "}";
    }
}
