/*
 * Loads the home content lists (ad images, videos, products and questions and answers) through the
 * shared Api. Each request runs on the IO scheduler, and its result is delivered on the Android
 * main thread.
 */
package com.selviro.leisiteapp.model;

import com.selviro.leisiteapp.base.PublicBean;
import com.selviro.leisiteapp.bean.AdvertisingBean;
import com.selviro.leisiteapp.bean.ProductListBean;
import com.selviro.leisiteapp.bean.QuestionListBean;
import com.selviro.leisiteapp.bean.VideoListBean;
import com.selviro.leisiteapp.http.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ProductModel {
    /**
     广告多图请求
     */
    public Observable<AdvertisingBean> postAdList(String userCode, String userId,String theme_code,String language) {
        // Ads and products come back as bare beans, while videos and questions arrive wrapped in
        // PublicBean, so callers unwrap them differently.
        return RetrofitUtil.getApi().postAdList(userCode,userId,theme_code,language)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 视频列表获取
     * @param videoType 视频分类
     * @param channelId 频道id
     * @param belongId 主题id
     * @param videoStatus 视频状态
     */
    public Observable<PublicBean<VideoListBean>> postVideoList(String videoType, String channelId, String belongId, String videoStatus) {
        // Only the filter values are sent here, with no user code or id.
        return RetrofitUtil.getApi().postVideoList(videoType,channelId,belongId,videoStatus)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     产品获取
     */
    public Observable<ProductListBean> postProductList(String userCode, String userId,String theme_code,String language,String wordKey) {
        // The Api call takes four values: user code, user id, theme code and language.
        return RetrofitUtil.getApi().postProductList(userCode,userId,theme_code,language)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     问答列表
     */
    public Observable<PublicBean<QuestionListBean>> postQuestionList(String userCode, String userId,String theme_code,String language) {
        // Takes the same four values as the ad request, in the same order.
        return RetrofitUtil.getApi().postQuestionList(userCode,userId,theme_code,language)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
