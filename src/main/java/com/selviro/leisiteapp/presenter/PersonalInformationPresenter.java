/*
 * Handles profile edits: avatar and nickname, image upload, account change, verification codes,
 * password change and account removal. Requests are signed with a fresh timestamp and signature
 * and carry Address.TOKEN. The exception is the verification code request, which goes through
 * LoginModel just as on the login screen. Error code 0 calls a success callback, and the upload's
 * callback also gets the stored path. Non-zero codes mostly become a toast of the CodeParseUtil
 * text without informing the view, and thrown errors go to showDataError.
 */
package com.selviro.leisiteapp.presenter;

import android.content.Context;

import com.selviro.leisiteapp.R;
import com.selviro.leisiteapp.base.Address;
import com.selviro.leisiteapp.base.BasePresenter;
import com.selviro.leisiteapp.base.PublicBean;
import com.selviro.leisiteapp.bean.UploadPicBean;
import com.selviro.leisiteapp.contract.PersonalInformationContract;
import com.selviro.leisiteapp.model.LoginModel;
import com.selviro.leisiteapp.model.PersonalInformationModel;
import com.selviro.leisiteapp.util.CodeParseUtil;
import com.selviro.leisiteapp.util.HMACSHA1;
import com.selviro.leisiteapp.util.TimeStampSignUtil;
import com.selviro.leisiteapp.util.ToastUtil;

import io.reactivex.functions.Consumer;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PersonalInformationPresenter extends BasePresenter<PersonalInformationContract.View> implements PersonalInformationContract.Presenter {

    /**
     * Serves every request here except postSendVerify, which uses loginModel.
     */
    private final PersonalInformationModel model = new PersonalInformationModel();
    private final LoginModel loginModel = new LoginModel();

    private Context mContext;

    public PersonalInformationPresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void postEditUserinfo(String avatar, String nickname) {
        // Avatar and nickname go together in one request exactly as given; this method does no
        // checking of either.
        addSubscription(model.postEditUserinfo(TimeStampSignUtil.getTimeStemp(), TimeStampSignUtil.getSign(),
                Address.TOKEN, avatar, nickname)
                .subscribe(new Consumer<PublicBean<Object>>() {
                    @Override
                    public void accept(PublicBean<Object> bean) throws Exception {
                        if (bean.getErrorCode() == 0) {
                            mView.postEditUserinfoSucc();
                        } else {
                            ToastUtil.showShort(CodeParseUtil.getMessage(bean.getErrorCode()));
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
    public void postPicUpload(File file) {
        // Same multipart layout as the feedback upload: field "image", media type
        // application/form-data and the full path as the file name.
        RequestBody requestFile = RequestBody.create(MediaType.parse("application/form-data"), file);
        MultipartBody.Part multipartBody = MultipartBody.Part.createFormData("image", file.getPath(), requestFile);

        addSubscription(model.postUploadImg(TimeStampSignUtil.getTimeStemp(), TimeStampSignUtil.getSign(), Address.TOKEN, multipartBody)
                .subscribe(new Consumer<PublicBean<UploadPicBean>>() {
                    @Override
                    public void accept(PublicBean<UploadPicBean> bean) throws Exception {
                        if (bean.getErrorCode() == 0) {
                            // The path is read from getData() only when the code is 0.
                            mView.postPicUploadSucc(bean.getData().getPath());
                        } else {
                            ToastUtil.showShort(CodeParseUtil.getMessage(bean.getErrorCode()));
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
    public void postEditAccount(String account, String verifyCode) {
        // The new account and its verification code are sent together with the token in one
        // request.
        addSubscription(model.postEditAccount(TimeStampSignUtil.getTimeStemp(),
                TimeStampSignUtil.getSign(), Address.TOKEN, account, verifyCode)
                .subscribe(new Consumer<PublicBean<Object>>() {
                    @Override
                    public void accept(PublicBean<Object> bean) throws Exception {
                        if (bean.getErrorCode() == 0) {
                            mView.postEditAccountSucc();
                        } else {
                            ToastUtil.showShort(CodeParseUtil.getMessage(bean.getErrorCode()));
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
        addSubscription(loginModel.postSendVerify(TimeStampSignUtil.getTimeStemp(),
                TimeStampSignUtil.getSign(), phone, event, type)
                .subscribe(new Consumer<PublicBean<Object>>() {
                    @Override
                    public void accept(PublicBean<Object> bean) throws Exception {
                        if (bean.getErrorCode() == 0) {
                            // Neither branch passes data to the view, and the toast below runs in
                            // both cases.
                            mView.postSendVerifySucc();
                        } else {
                            mView.postSendVerifyFail();
                        }
                        // The toast text depends on the code: 0 shows the vcode_send_succ string
                        // read through context, any other code shows the mapped message.
                        ToastUtil.showShort(bean.getErrorCode()==0 ?  context.getString(R.string.vcode_send_succ) : CodeParseUtil.getMessage(bean.getErrorCode()));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.showDataError(e.getMessage());
                    }
                }));
    }

    @Override
    public void postEditPassword(String oldPassword, String newPassword) {
        // Old and new passwords are hashed the same way, so neither plain password is passed to
        // the model.
        addSubscription(model.postEditPassword(TimeStampSignUtil.getTimeStemp(),
                TimeStampSignUtil.getSign(), Address.TOKEN, HMACSHA1.hmacSha1(oldPassword, Address.KEY), HMACSHA1.hmacSha1(newPassword, Address.KEY))
                .subscribe(new Consumer<PublicBean<Object>>() {
                    @Override
                    public void accept(PublicBean<Object> bean) throws Exception {
                        if (bean.getErrorCode() == 0) {
                            mView.postEditPasswordSucc();
                        } else {
                            ToastUtil.showShort(CodeParseUtil.getMessage(bean.getErrorCode()));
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
    public void postLogoff() {
        // Only the token identifies the account to remove; no password or code is sent.
        addSubscription(model.postLogoff(TimeStampSignUtil.getTimeStemp(),
                TimeStampSignUtil.getSign(), Address.TOKEN)
                .subscribe(new Consumer<PublicBean<Object>>() {
                    @Override
                    public void accept(PublicBean<Object> bean) throws Exception {
                        if (bean.getErrorCode() == 0) {
                            mView.postLogoffSucc();
                        } else {
                            // A failed removal only shows a toast and leaves the view's state
                            // unchanged.
                            ToastUtil.showShort(CodeParseUtil.getMessage(bean.getErrorCode()));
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
