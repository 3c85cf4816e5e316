package com.selviro.leisiteapp.bean;

import java.io.Serializable;

/**
 * One white noise track: name, cover image and the URL of its audio file.
 */
public class MusicBean implements Serializable {

    private String name;
    private String image;
    /**
     * There are no setters, so these values only come from deserialization.
     */
    private String filePath;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getFilePath() {
        return filePath;
    }
}
