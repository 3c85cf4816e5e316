// Replacement for FastBle (not the real library): the error handed to BleGattCallback.onConnectFail.
package com.clj.fastble.exception;

/**
 * Why a connection attempt failed: a code and a readable description.
 */
public class BleException {

    public static final int ERROR_CODE_TIMEOUT = 100;
    public static final int ERROR_CODE_GATT = 101;
    public static final int ERROR_CODE_OTHER = 102;

    private final int code;
    private final String description;

    public BleException(int code, String description) {
        this.code = code;
        this.description = description;
    }

    @Override
    public String toString() {
        return "BleException{code=" + code + ", description='" + description + "'}";
    }
}
