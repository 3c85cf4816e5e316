package com.selviro.leisiteapp.bean;

import java.io.Serializable;

/**
 * Latest app version on the server; versionCode is a number sent as text.
 */
public class AppVersionBean implements Serializable {

    /**
     * Parse before comparing: as text, "10" sorts before "9".
     */
    private String versionCode;

    public String getVersionCode() {
        return versionCode;
    }
}
