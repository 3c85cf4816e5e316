/*
 * Holds the category answer: an errorCode and entries of product code, name and image, filled from
 * the server reply.
 */
package com.selviro.leisiteapp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Product categories; unwrapped answer with its own errorCode. pid is the product code, e.g. "0001".
 */
public class ProductCateBean implements Serializable {

    private int errorCode;
    private List<DataBean> data;

    public int getErrorCode() {
        return errorCode;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Kept as text so leading zeros survive: "0001" stays "0001", where an int field would
         * hold 1.
         */
        private String pid;
        private String name;
        private String cateImage;

        public String getPid() {
            return pid;
        }

        public String getName() {
            return name;
        }

        public String getCateImage() {
            return cateImage;
        }
    }
}
