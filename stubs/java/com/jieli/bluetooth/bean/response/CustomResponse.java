/*
 * Replacement for the chip maker's Bluetooth SDK (not the real SDK): the device's answer to a custom
 * command.
 */
package com.jieli.bluetooth.bean.response;

import com.jieli.bluetooth.bean.base.CommonResponse;

public class CustomResponse extends CommonResponse {

    public CustomResponse(byte[] data) {
    }
}
