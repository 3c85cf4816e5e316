/*
 * Replacement for the chip maker's OTA SDK (not the real SDK): an upgrade error: code and message,
 * the same as the Bluetooth SDK's error.
 */
package com.jieli.jl_bt_ota.model.base;

public class BaseError extends com.jieli.bluetooth.bean.base.BaseError {

    public BaseError(int code, String message) {
        super(code, message);
    }
}
