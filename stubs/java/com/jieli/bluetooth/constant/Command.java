/*
 * Replacement for the chip maker's Bluetooth SDK (not the real SDK): the RCSP command ids.
 */
package com.jieli.bluetooth.constant;

public class Command {

    public static final int CMD_GET_TARGET_INFO = 0x03;
    public static final int CMD_GET_SYS_INFO = 0x07;
    public static final int CMD_SET_SYS_INFO = 0x08;
    // Sent by the device on its own when an attribute changes.
    public static final int CMD_SYS_INFO_AUTO_UPDATE = 0x09;
    public static final int CMD_SWITCH_DEVICE_MODE = 0x0B;
    public static final int CMD_REBOOT_DEVICE = 0x0C;
    // Payload defined by the product, not by RCSP.
    public static final int CMD_CUSTOM = 0xFF;

    public static boolean isValidCmd(int id) {
        switch (id) {
            case CMD_GET_TARGET_INFO:
            case CMD_GET_SYS_INFO:
            case CMD_SET_SYS_INFO:
            case CMD_SYS_INFO_AUTO_UPDATE:
            case CMD_SWITCH_DEVICE_MODE:
            case CMD_REBOOT_DEVICE:
            case CMD_CUSTOM:
                return true;
            default:
                return false;
        }
    }
}
