/*
 * Declares the profile editing contracts: a Presenter that edits nickname, avatar, account and
 * password, sends codes, uploads a picture and deactivates the account, and a View whose callbacks
 * report these outcomes.
 */
package com.selviro.leisiteapp.contract;

import com.selviro.leisiteapp.base.BaseViewI;

import java.io.File;

public interface PersonalInformationContract {

    interface View extends BaseViewI {

        void postEditUserinfoSucc();

        /**
         * Unlike LoginContract, the send-verify callbacks here carry no payload.
         */
        void postSendVerifySucc();

        void postSendVerifyFail();

        /**
         * The avatar is handed back as a String, the same type that postEditUserinfo takes for its
         * avatar argument.
         */
        void postPicUploadSucc(String avatar);

        void postEditAccountSucc();

        void postEditPasswordSucc();

        void postLogoffSucc();
    }


    interface Presenter {
        void postEditUserinfo(String avatar,String nickname);

        void postSendVerify(String account,String event,String type);

        void postPicUpload(File file);

        void postEditAccount(String account, String verifyCode);

        void postEditPassword(String oldPassword, String password);

        void postLogoff();

    }

}
