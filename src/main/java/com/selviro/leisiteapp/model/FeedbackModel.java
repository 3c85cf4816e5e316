/*
 * Sends the feedback form through the shared Api and hands the result back on the Android main
 * thread.
 */
package com.selviro.leisiteapp.model;

import com.selviro.leisiteapp.base.PublicBean;
import com.selviro.leisiteapp.http.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FeedbackModel {
    //意见反馈
    public Observable<PublicBean<Object>> postFeedback(String userName, String email, String sex, String age, String professional,
                                                       String birthday, String content, String file_list) {
        // getApi runs at once on the caller's thread, while the network call itself starts on the
        // IO scheduler once subscribed.
        return RetrofitUtil.getApi().postFeedback(userName,email,sex,age,
                professional, birthday, content, file_list).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
