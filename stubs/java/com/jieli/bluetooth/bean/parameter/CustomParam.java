/*
 * Replacement for the chip maker's Bluetooth SDK (not the real SDK): the payload of a custom command.
 */
package com.jieli.bluetooth.bean.parameter;

import com.jieli.bluetooth.bean.base.BaseParameter;

public class CustomParam extends BaseParameter {

    private final byte[] data;

    public CustomParam(byte[] data) {
        this.data = data == null ? new byte[0] : data;
    }

    public byte[] getData() {
        return data;
    }
}
