/*
 * Wraps the profile-page calls of the shared Api: logout, third-party account lookup, and product
 * and app upgrade queries. Each is subscribed on the IO scheduler and observed on the Android main
 * thread.
 */
package com.selviro.leisiteapp.model;

import com.selviro.leisiteapp.base.PublicBean;
import com.selviro.leisiteapp.bean.AppVersionBean;
import com.selviro.leisiteapp.bean.MyUserInfoBean;
import com.selviro.leisiteapp.bean.UpgradeInfoBean;
import com.selviro.leisiteapp.http.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MineModel {
    /**
    用户注销
     */
    public Observable<PublicBean<Object>> postLogout(String userId, String userLoginToken, String userCode) {
        // The caller must pass the current login token itself, because the interceptor in the http
        // package adds none to the request.
        return RetrofitUtil.getApi().postLogout(userId,userLoginToken,userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     第三方账号查询
     */
    public Observable<PublicBean<MyUserInfoBean>> postGetOtherInfo(String userId, String userCode, String userLoginToken, String tplThirdId) {
        // Arguments pass through in the order userId, userCode, userLoginToken, which differs from
        // the order postLogout uses.
        return RetrofitUtil.getApi().postGetOtherInfo(userId,userCode,userLoginToken,tplThirdId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     产品查询
     */
    public Observable<PublicBean<UpgradeInfoBean>> postProductInfo(String type,String code,String uptime,String userLoginToken,String userId) {
        return RetrofitUtil.getApi().postProductInfo(type,code,uptime,userLoginToken,userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     公共APP升级信息查询
     */
    public Observable<PublicBean<AppVersionBean>> postCommonAppUpdate(String client_secret,String client_key,String package_name,String version_code) {
        // Takes no user id or token, only the client secret and key, the package name and the
        // version code.
        return RetrofitUtil.getApi().postCommonAppUpdate(client_secret,client_key,package_name,version_code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
