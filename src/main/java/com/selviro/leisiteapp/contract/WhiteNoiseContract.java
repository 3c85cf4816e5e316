/*
 * Declares the white noise list contract: one argument-free Presenter request, answered by a View
 * callback that receives a WhiteNoiseListBean.
 */
package com.selviro.leisiteapp.contract;

import com.selviro.leisiteapp.base.BaseViewI;
import com.selviro.leisiteapp.bean.WhiteNoiseListBean;

public interface WhiteNoiseContract {

    interface View extends BaseViewI {
        void postMusicListSucc(WhiteNoiseListBean musicList);

    }

    interface Presenter {
        void postMusicList();


    }

}
