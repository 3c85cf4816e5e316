/*
 * Replacement for the chip maker's HTTP SDK (not the real SDK): a device log sent by uploadDeviceInfo (as JSON).
 */
package com.jieli.jl_http.bean;

public class DeviceInfo {
    private final String mac;
    private final String version;
    private final String content;

    public DeviceInfo(String mac, String version, String content) {
        this.mac = mac;
        this.version = version;
        this.content = content;
    }
}
