package com.selviro.leisiteapp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * White noise tracks offered by the server.
 */
public class WhiteNoiseListBean implements Serializable {

    /**
     * Each track is a MusicBean, filled from the field named topList.
     */
    private List<MusicBean> topList;

    public List<MusicBean> getTopList() {
        return topList;
    }
}
