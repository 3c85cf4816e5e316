/*
 * Replacement for the chip maker's HTTP SDK (not the real SDK): a firmware entry of the cloud: its version
 * and the URL of its file.
 */
package com.jieli.jl_http.bean;

public class OtaMessage {
    private String version;
    private String url;

    public String getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }
}
