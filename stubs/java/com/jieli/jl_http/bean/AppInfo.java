/*
 * Replacement for the chip maker's HTTP SDK (not the real SDK): an app log sent by uploadAppInfo (as JSON).
 */
package com.jieli.jl_http.bean;

public class AppInfo {
    private final String appName;
    private final String appVersion;
    private final String content;

    public AppInfo(String appName, String appVersion, String content) {
        this.appName = appName;
        this.appVersion = appVersion;
        this.content = content;
    }
}
