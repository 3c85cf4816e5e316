/*
 * Replacement for the chip maker's Bluetooth SDK (not the real SDK): what the device says about itself
 * when asked (name, product id, firmware version).
 */
package com.jieli.bluetooth.bean.response;

import com.jieli.bluetooth.bean.base.CommonResponse;

public class TargetInfoResponse extends CommonResponse {

    private String name;
    private int pid;
    private String versionName;

    public TargetInfoResponse(String name, int pid, String versionName) {
        this.name = name;
        this.pid = pid;
        this.versionName = versionName;
    }

    public String getName() {
        return name;
    }

    public int getPid() {
        return pid;
    }

    public String getVersionName() {
        return versionName;
    }
}
