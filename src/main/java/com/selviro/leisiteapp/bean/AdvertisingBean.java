/*
 * Holds the ad answer as read from the server: an errorCode and a list of entries, each an image
 * and a url. The fields have getters only, so their values come from deserialization.
 */
package com.selviro.leisiteapp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Ad banner list; the server sends it unwrapped, with its own errorCode.
 */
public class AdvertisingBean implements Serializable {

    private int errorCode;
    private List<DataBean> data;

    public int getErrorCode() {
        return errorCode;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String image;
        private String url;

        public String getImage() {
            return image;
        }

        public String getUrl() {
            return url;
        }
    }
}
