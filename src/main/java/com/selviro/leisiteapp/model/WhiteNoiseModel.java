/*
 * Requests the white noise track list for a theme and language, running the call on the IO
 * scheduler and returning the PublicBean result on the Android main thread.
 */
package com.selviro.leisiteapp.model;

import com.selviro.leisiteapp.base.PublicBean;
import com.selviro.leisiteapp.bean.WhiteNoiseListBean;
import com.selviro.leisiteapp.http.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WhiteNoiseModel {
    public Observable<PublicBean<WhiteNoiseListBean>> postMusicList(String themeCode, String language, String tip, String userId) {
        return RetrofitUtil.getApi().postMusicList(themeCode,language,tip,userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
