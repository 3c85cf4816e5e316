/*
 * Replacement for the chip maker's HTTP SDK (not the real SDK): a device log sent by uploadDeviceInfo (as JSON).
 */
package com.jieli.jl_http.bean;

public class DeviceInfo {
}
