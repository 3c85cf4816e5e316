/*
 * Replacement for the chip maker's Bluetooth SDK (not the real SDK): base of every command parameter.
 */
package com.jieli.bluetooth.bean.base;

public class BaseParameter {
}
