/*
 * Replacement for the chip maker's Bluetooth SDK (not the real SDK): connection states and command
 * statuses.
 */
package com.jieli.bluetooth.constant;

public class StateCode {

    public static final int CONNECTION_DISCONNECT = 0;
    public static final int CONNECTION_OK = 1;
    public static final int CONNECTION_FAILED = 2;

    public static final int STATUS_SUCCESS = 0;
    public static final int STATUS_INVALID_PARAM = 2;
    public static final int STATUS_UNKNOWN_CMD = 4;
}
