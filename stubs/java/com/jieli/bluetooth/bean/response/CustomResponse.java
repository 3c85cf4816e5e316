/*
 * Replacement for the chip maker's Bluetooth SDK (not the real SDK): the device's answer to a custom
 * command.
 */
package com.jieli.bluetooth.bean.response;

import com.jieli.bluetooth.bean.base.CommonResponse;

public class CustomResponse extends CommonResponse {

    private final byte[] data;

    public CustomResponse(byte[] data) {
        this.data = data == null ? new byte[0] : data;
    }

    public byte[] getData() {
        return data;
    }
}
