/*
 * Replacement for the chip maker's Bluetooth SDK (not the real SDK): one attribute of a system info
 * message: a type byte and its data.
 */
package com.jieli.bluetooth.bean.base;

public class AttrBean {

    private final byte type;
    private final byte[] attrData;

    public AttrBean(byte type, byte[] attrData) {
        this.type = type;
        this.attrData = attrData == null ? new byte[0] : attrData;
    }

    public byte getType() {
        return type;
    }

    public byte[] getAttrData() {
        return attrData;
    }
}
