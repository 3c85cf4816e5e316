/*
 * Replacement for the chip maker's Bluetooth SDK (not the real SDK): system info functions and their
 * attribute types. A query mask has bit n set for attribute type n.
 */
package com.jieli.bluetooth.constant;

public class AttrAndFunCode {

    // Common function: modes, EQ and voice modes.
    public static final byte SYS_INFO_FUNCTION_PUBLIC = (byte) 0xFF;
    // Device settings: battery, name, keys.
    public static final byte SYS_INFO_FUNCTION_ADV = (byte) 0x01;

    // SYS_INFO_FUNCTION_PUBLIC attributes
    // data: mode, then one signed gain per band
    public static final byte SYS_INFO_ATTR_EQ = 4;
    // data: preset count, band count, then per preset its mode and gains
    public static final byte SYS_INFO_ATTR_EQ_PRESET = 5;
    // data: per voice mode: mode, left max, right max, left level, right level
    public static final byte SYS_INFO_ATTR_VOICE_MODE_LIST = 10;
    // data: mode, left max, right max, left level, right level (set: mode, left level, right level)
    public static final byte SYS_INFO_ATTR_CURRENT_VOICE_MODE = 11;

    // SYS_INFO_FUNCTION_ADV attributes
    // data: left and right battery in percent
    public static final byte ADV_ATTR_BATTERY = 0;
    // data: the name in UTF-8
    public static final byte ADV_ATTR_NAME = 1;
    // data: per key setting: key number, action, function
    public static final byte ADV_ATTR_KEY_SETTINGS = 2;

    public static int maskOf(byte... types) {
        int mask = 0;
        for (byte type : types) {
            mask |= 1 << type;
        }
        return mask;
    }
}
