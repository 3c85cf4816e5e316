/*
 * Replacement for the chip maker's Bluetooth SDK (not the real SDK): number conversions.
 */
package com.jieli.bluetooth.utils;

public class CHexConver {

    public static byte intToByte(int value) {
        return (byte) value;
    }
}
