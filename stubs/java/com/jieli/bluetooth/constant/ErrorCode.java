/*
 * Replacement for the chip maker's Bluetooth SDK (not the real SDK): error codes of BaseError.
 */
package com.jieli.bluetooth.constant;

public class ErrorCode {

    public static final int ERR_DEVICE_NOT_CONNECTED = 0x1001;
    // The device answered with a status other than success.
    public static final int ERR_RESPONSE_STATUS = 0x1003;
}
