/*
 * Replacement for the chip maker's Bluetooth SDK (not the real SDK): a command parameter of one number
 * (an info mask or a mode).
 */
package com.jieli.bluetooth.bean.parameter;

import com.jieli.bluetooth.bean.base.BaseParameter;

public class IntParam extends BaseParameter {

    public IntParam(int value) {
    }
}
