package com.selviro.leisiteapp.bean;

import java.io.Serializable;

/**
 * Result of a picture upload: the URL the server keeps the picture under.
 */
public class UploadPicBean implements Serializable {

    /**
     * Server-side URL of the uploaded picture, not the local file it came from.
     */
    private String path;

    public String getPath() {
        return path;
    }
}
