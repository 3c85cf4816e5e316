/*
 * Declares the login screen's contracts: a Presenter for password login, guest login, third-party
 * login, registration, password reset and verification codes, and a View with success or failure
 * callbacks for them.
 */
package com.selviro.leisiteapp.contract;

import com.selviro.leisiteapp.base.BaseViewI;
import com.selviro.leisiteapp.bean.MyUserInfoBean;

public interface LoginContract {

    interface View extends BaseViewI {
        void postLoginSucc(MyUserInfoBean myUserInfoBean);

        void postLoginFail(String msg);

        /**
         * Registration, password reset and send-verify success pass a plain Object, so
         * implementations must cast it or ignore it. Guest and third-party login pass
         * MyUserInfoBean, like postLoginSucc.
         */
        void postRegisterSucc(Object info);

        void postRegisterFail(String msg);

        void postForgetPwdSucc(Object info);

        void postForgetPwdFail(String msg);

        void postSendVerifySucc(Object info);

        void postSendVerifyFail(String msg);

        /**
         * Guest and third-party login declare no failure callbacks of their own, unlike the other
         * requests.
         */
        void postLoginGuestSucc(MyUserInfoBean info);

        void postLoginThirdSucc(MyUserInfoBean info);

    }


    /**
     * Separate from BasePresenterI, so a presenter used by BaseFragment must implement that
     * interface as well. All arguments are Strings, including type, way and event.
     */
    interface Presenter {
        void postLogin(String type, String way, String account, String password);

        void postRegister(String account, String verifyCode, String password);

        void postForgetPwd(String account, String verifyCode, String newPassword);

        void postLoginThird(String type, String openid, String nickname, String avatar);

        void postSendVerify(String account, String event, String type);

        void postLoginGuest(String account, String type);

    }

}
