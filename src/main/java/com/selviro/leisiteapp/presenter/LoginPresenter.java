/*
 * Drives the sign-in screens: password, guest and third-party login, registration, verification
 * codes and password reset. Each method takes a fresh timestamp and signature, calls the matching
 * LoginModel request, subscribes with a pair of Consumers and registers the result through
 * addSubscription. Replies with error code 0 go to a method-specific success callback with the
 * response data. Any other code is turned into text by CodeParseUtil.getMessage and sent to a
 * failure callback, while thrown errors go to showDataError. Every password taken here is hashed
 * with HMACSHA1 keyed by Address.KEY before it reaches the model.
 */
package com.selviro.leisiteapp.presenter;

import android.content.Context;

import com.selviro.leisiteapp.base.Address;
import com.selviro.leisiteapp.base.BasePresenter;
import com.selviro.leisiteapp.base.PublicBean;
import com.selviro.leisiteapp.bean.MyUserInfoBean;
import com.selviro.leisiteapp.contract.LoginContract;
import com.selviro.leisiteapp.model.LoginModel;
import com.selviro.leisiteapp.util.CodeParseUtil;
import com.selviro.leisiteapp.util.HMACSHA1;
import com.selviro.leisiteapp.util.TimeStampSignUtil;

import io.reactivex.functions.Consumer;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {

    private final LoginModel loginModel = new LoginModel();

    private Context mContext;

    public LoginPresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void postLogin(String account, String type, String password ,String deviceId) {
        // Arguments are positional, so their order must match LoginModel.postLogin: timestamp,
        // sign, account, hashed password, type, device id. Java evaluates them left to right, so
        // the timestamp is taken before the signature.
        addSubscription(loginModel.postLogin(TimeStampSignUtil.getTimeStemp(),
                TimeStampSignUtil.getSign(), account, HMACSHA1.hmacSha1(password, Address.KEY),type,deviceId)
                .subscribe(new Consumer<PublicBean<MyUserInfoBean>>() {
                    @Override
                    public void accept(PublicBean<MyUserInfoBean> bean) throws Exception {
                        if (bean.getErrorCode() == 0) {
                            mView.postLoginSucc(bean.getData());
                        }else {
                            // The numeric code is mapped to display text here; the server's own
                            // message is not used.
                            mView.postLoginFail(CodeParseUtil.getMessage(bean.getErrorCode()));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.showDataError(e.getMessage());
                    }
                }));
    }

    @Override
    public void postRegister(String account, String code, String password) {
        // Here the hashed password comes before account and code, the reverse of postLogin's
        // order, so any reordering must follow the model's signature.
        addSubscription(loginModel.postRegister(TimeStampSignUtil.getTimeStemp(),
                TimeStampSignUtil.getSign(), HMACSHA1.hmacSha1(password, Address.KEY), account, code)
                .subscribe(new Consumer<PublicBean<Object>>() {
                    @Override
                    public void accept(PublicBean<Object> bean) throws Exception {
                        if (bean.getErrorCode() == 0) {
                            mView.postRegisterSucc(bean.getData());
                        }else {
                            mView.postRegisterFail(CodeParseUtil.getMessage(bean.getErrorCode()));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.showDataError(e.getMessage());
                    }
                }));
    }

    @Override
    public void postSendVerify(String phone, String event, String type) {
        // No password or token is sent; phone, event and type go to the model unchanged.
        addSubscription(loginModel.postSendVerify(TimeStampSignUtil.getTimeStemp(),
                TimeStampSignUtil.getSign(), phone, event, type)
                .subscribe(new Consumer<PublicBean<Object>>() {
                    @Override
                    public void accept(PublicBean<Object> bean) throws Exception {
                        if (bean.getErrorCode() == 0) {
                            mView.postSendVerifySucc(bean.getData());
                        }else {
                            mView.postSendVerifyFail(CodeParseUtil.getMessage(bean.getErrorCode()));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.showDataError(e.getMessage());
                    }
                }));
    }

    @Override
    public void postForgetPwd(String mobile, String verifyCode, String newPassword) {
        // The same hashed new password is passed twice, so both fields always carry identical
        // values.
        addSubscription(loginModel.postForgetPwd(TimeStampSignUtil.getTimeStemp(),
                TimeStampSignUtil.getSign(), mobile, verifyCode, HMACSHA1.hmacSha1(newPassword, Address.KEY), HMACSHA1.hmacSha1(newPassword, Address.KEY))
                .subscribe(new Consumer<PublicBean<Object>>() {
                    @Override
                    public void accept(PublicBean<Object> bean) throws Exception {
                        if (bean.getErrorCode() == 0) {
                            mView.postForgetPwdSucc(bean.getData());
                        }else {
                            mView.postForgetPwdFail(CodeParseUtil.getMessage(bean.getErrorCode()));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.showDataError(e.getMessage());
                    }
                }));
    }

    @Override
    public void postLoginGuest(String deviceId ,String language) {
        // Guest login sends only the device id and language, with no account, password or token.
        addSubscription(loginModel.postLoginGuest(TimeStampSignUtil.getTimeStemp(), TimeStampSignUtil.getSign(),deviceId,language)
                .subscribe(new Consumer<PublicBean<MyUserInfoBean>>() {
                    @Override
                    public void accept(PublicBean<MyUserInfoBean> bean) throws Exception {
                        if (bean.getErrorCode() == 0) {
                            mView.postLoginGuestSucc(bean.getData());
                        }else {
                            // Guest and third-party failures reuse postLoginFail, so all three
                            // login kinds share one failure path while their successes stay
                            // separate.
                            mView.postLoginFail(CodeParseUtil.getMessage(bean.getErrorCode()));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.showDataError(e.getMessage());
                    }
                }));
    }

    @Override
    public void postLoginThird(String openid,String platform,String nickname,String avatar) {
        // The third-party identity fields are forwarded as given; there is no password here, so
        // nothing is hashed.
        addSubscription(loginModel.postLoginThird(TimeStampSignUtil.getTimeStemp(), TimeStampSignUtil.getSign(),openid,platform,nickname,avatar)
                .subscribe(new Consumer<PublicBean<MyUserInfoBean>>() {
                    @Override
                    public void accept(PublicBean<MyUserInfoBean> bean) throws Exception {
                        if (bean.getErrorCode() == 0) {
                            mView.postLoginThirdSucc(bean.getData());
                        }else {
                            mView.postLoginFail(CodeParseUtil.getMessage(bean.getErrorCode()));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.showDataError(e.getMessage());
                    }
                }));
    }
}
