/*
 * Wraps the Api calls that edit the signed-in user's data: profile fields, image upload, contact
 * details, password and account removal. Each method forwards its arguments unchanged, runs the
 * request on the IO scheduler and emits the result on the Android main thread.
 */
package com.selviro.leisiteapp.model;

import com.selviro.leisiteapp.base.PublicBean;
import com.selviro.leisiteapp.bean.UploadPicBean;
import com.selviro.leisiteapp.http.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MultipartBody;

public class PersonalInformationModel {
    /**
     完善个人资料
     */
    public Observable<PublicBean<Object>> postEditUserinfo(String userCode, String userId, String userName, String sex, String borthday) {
        // The borthday value is sent exactly as given, with no date format check here.
        return RetrofitUtil.getApi().postEditUserinfo(userCode,userId,userName,sex,borthday)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     图片上传
     */
    public Observable<PublicBean<UploadPicBean>> postUploadImg(String bizCode, String moduleCode, String userId,MultipartBody.Part file) {
        // Delegates to the Api's postPicUpload, so the caller must build the MultipartBody.Part,
        // including its form name and media type, before calling.
        return RetrofitUtil.getApi().postPicUpload(bizCode,moduleCode,userId,file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     账号设置
     */
    public Observable<PublicBean<Object>> postEditAccount(String userCode, String userId, String tel, String mail, String userLoginToken) {
        return RetrofitUtil.getApi().postEditAccount(userCode,userId,tel,mail,userLoginToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     修改密码
     */
    public Observable<PublicBean<Object>> postEditPassword(String userCode, String userId, String current_pwd, String new_pwd, String userLoginToken) {
        // Both the current and the new password go out as given, and no check that they differ is
        // made here.
        return RetrofitUtil.getApi().postEditPassword(userCode,userId,current_pwd,new_pwd,userLoginToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     注销账户
     */
    public Observable<PublicBean<Object>> postLogoff(String userCode, String userId, String userLoginToken) {
        return RetrofitUtil.getApi().postLogoff( userCode,userId,userLoginToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
