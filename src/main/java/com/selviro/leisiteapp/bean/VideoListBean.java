/*
 * Carries a list of video entries as getter-only data; no setter or constructor is declared here,
 * and the outer bean and its nested entry class are both Serializable, so the whole list can be
 * passed around as one object.
 */
package com.selviro.leisiteapp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Course videos: name, cover image and the URL of the video file.
 */
public class VideoListBean implements Serializable {

    private List<AllDataBean> allData;

    public List<AllDataBean> getAllData() {
        return allData;
    }

    public static class AllDataBean implements Serializable {
        private String name;
        private String image;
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
}
