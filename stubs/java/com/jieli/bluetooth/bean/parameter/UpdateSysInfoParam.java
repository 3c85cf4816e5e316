/*
 * Replacement for the chip maker's Bluetooth SDK (not the real SDK): attributes of a function, written
 * to the device or pushed by it.
 */
package com.jieli.bluetooth.bean.parameter;

import com.jieli.bluetooth.bean.base.AttrBean;
import com.jieli.bluetooth.bean.base.BaseParameter;

import java.util.List;

public class UpdateSysInfoParam extends BaseParameter {

    private final byte function;
    private final List<AttrBean> attrBeanList;

    public UpdateSysInfoParam(byte function, List<AttrBean> attrBeanList) {
        this.function = function;
        this.attrBeanList = attrBeanList;
    }

    public byte getFunction() {
        return function;
    }

    public List<AttrBean> getAttrBeanList() {
        return attrBeanList;
    }
}
