/*
 * Replacement for the chip maker's HTTP SDK (not the real SDK): a firmware entry of the cloud: its version,
 * the URL of its file and the release notes.
 */
package com.jieli.jl_http.bean;

public class OtaMessage {
    private String version;
    private String url;
    private String explain;

    public String getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }

    public String getExplain() {
        return explain;
    }
}
