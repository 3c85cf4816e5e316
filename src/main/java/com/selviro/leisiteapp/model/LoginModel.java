/*
 * Wraps the account endpoints of the shared Api: password, guest and third-party login,
 * registration, verification code and password reset. Each method forwards its strings to the
 * matching Api method and moves the network work to the IO scheduler. It then delivers the
 * PublicBean result on the main thread, so subscribers can update views directly.
 */
package com.selviro.leisiteapp.model;

import com.selviro.leisiteapp.base.PublicBean;
import com.selviro.leisiteapp.bean.MyUserInfoBean;
import com.selviro.leisiteapp.http.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LoginModel{
    /**
    登陆
     */
    public Observable<PublicBean<MyUserInfoBean>> postLogin(String username, String password, String code, String unique_code, String language, String mac ) {
        // The Api receives language before unique_code, the reverse of this method's parameter
        // order, so the Api declaration decides which field each value fills.
        return RetrofitUtil.getApi().postLogin(username,password, code, language,unique_code,mac)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
    注册
     */
    public Observable<PublicBean<Object>> postRegister(String username, String password, String accountType, String verify_code, String mac ) {
        // Register, send-verify and forget-password results carry an Object payload, so callers
        // get no typed data beyond the PublicBean wrapper.
        return RetrofitUtil.getApi().postRegister(username, password, accountType, verify_code, mac)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
    发送验证码
     */
    public Observable<PublicBean<Object>> postSendVerify(String username, String accountType, String check, String unique_code, String mac ) {
        return RetrofitUtil.getApi().postSendVerify(username, accountType, check, unique_code, mac)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     忘记密码
     */
    public Observable<PublicBean<Object>> postForgetPwd(String again_password, String username, String accountType, String new_password, String unique_code, String mac ) {
        return RetrofitUtil.getApi().postForgetPwd(again_password, username, accountType, new_password, unique_code, mac)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     游客登录接口
     */
    public Observable<PublicBean<MyUserInfoBean>> postLoginGuest(String accountType, String user_id, String version, String mac) {
        // Guest and third-party login return the same MyUserInfoBean payload as password login, so
        // one result handler can serve all three.
        return RetrofitUtil.getApi().postLoginGuest(accountType, user_id, version, mac)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     第三方登录接口
     */
    public Observable<PublicBean<MyUserInfoBean>> postLoginThird(String tplThirdId, String thirdCode, String version, String mac, String email, String tel) {
        return RetrofitUtil.getApi().postLoginThird(tplThirdId,thirdCode,version,mac,email,tel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
