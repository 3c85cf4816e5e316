/*
 * Replacement for the chip maker's Bluetooth SDK (not the real SDK): an error code with its message,
 * handed to command and action callbacks.
 */
package com.jieli.bluetooth.bean.base;

public class BaseError {

    private final int code;
    private final String message;

    public BaseError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "BaseError{code=" + code + ", message='" + message + "'}";
    }
}
