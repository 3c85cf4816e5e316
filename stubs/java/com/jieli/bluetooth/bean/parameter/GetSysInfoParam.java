/*
 * Replacement for the chip maker's Bluetooth SDK (not the real SDK): which attributes of a function
 * to read.
 */
package com.jieli.bluetooth.bean.parameter;

import com.jieli.bluetooth.bean.base.BaseParameter;

public class GetSysInfoParam extends BaseParameter {

    private final byte function;
    private final int mask;

    public GetSysInfoParam(byte function, int mask) {
        this.function = function;
        this.mask = mask;
    }

    public byte getFunction() {
        return function;
    }

    public int getMask() {
        return mask;
    }
}
