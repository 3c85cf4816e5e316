package com.selviro.leisiteapp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Products; unwrapped answer with its own errorCode. desc is the link of the specification page.
 */
public class ProductListBean implements Serializable {

    /**
     * Kept on this bean itself, so callers read the status here rather than from a shared response
     * wrapper.
     */
    private int errorCode;
    private List<DataBean> data;

    public int getErrorCode() {
        return errorCode;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String name;
        private List<String> image;
        private String desc;

        public String getName() {
            return name;
        }

        public List<String> getImage() {
            return image;
        }

        /** The first picture, or null when the product has none. */
        public String getFirstImage() {
            // Requires image to be non-null; index 0 is read only after the empty check.
            return image.isEmpty() ? null : image.get(0);
        }

        public String getDesc() {
            return desc;
        }
    }
}
