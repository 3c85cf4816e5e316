package com.selviro.leisiteapp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Latest firmware of a product: its version (e.g. "1.0.3") and the download URLs of its files.
 */
public class UpgradeInfoBean implements Serializable {

    private String firmwareVersion;
    /**
     * A version may have several files, and each entry carries only its download URL.
     */
    private List<FirmwareListBean> firmwareList;

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public List<FirmwareListBean> getFirmwareList() {
        return firmwareList;
    }

    public static class FirmwareListBean implements Serializable {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
