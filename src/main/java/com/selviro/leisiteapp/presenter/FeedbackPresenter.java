/*
 * Sends user feedback and uploads images for it, passing each server reply to the FeedbackContract
 * view. Both requests follow the same path: a timestamp and signature come from TimeStampSignUtil,
 * the model's Observable is subscribed with a success Consumer and an error Consumer, and the
 * subscription is handed to addSubscription. Image uploads go through PersonalInformationModel,
 * the same model the personal information screen uses.
 */
package com.selviro.leisiteapp.presenter;

import android.content.Context;

import com.selviro.leisiteapp.base.Address;
import com.selviro.leisiteapp.base.BasePresenter;
import com.selviro.leisiteapp.base.Constant;
import com.selviro.leisiteapp.base.PublicBean;
import com.selviro.leisiteapp.bean.UploadPicBean;
import com.selviro.leisiteapp.contract.FeedbackContract;
import com.selviro.leisiteapp.model.FeedbackModel;
import com.selviro.leisiteapp.model.PersonalInformationModel;
import com.selviro.leisiteapp.util.TimeStampSignUtil;
import com.selviro.leisiteapp.util.ToastUtil;

import io.reactivex.functions.Consumer;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FeedbackPresenter extends BasePresenter<FeedbackContract.View> implements FeedbackContract.Presenter {

    /**
     * Handles only the feedback text request; image uploads use the model on the next line.
     */
    private final FeedbackModel feedbackModel = new FeedbackModel();
    private final PersonalInformationModel model = new PersonalInformationModel();

    private Context mContext;

    public FeedbackPresenter(Context mContext) {
        this.mContext = mContext;
    }
    @Override
    public void postFeedback(String content, String contact, String type, String pics) {
        // Every reply is forwarded as its message whatever its error code, so the view must judge
        // the outcome from the text; pics travels as one string, untouched.
        addSubscription(feedbackModel.postFeedback(TimeStampSignUtil.getTimeStemp(),
                TimeStampSignUtil.getSign(), Address.TOKEN, Constant.LANGUAGE, content, contact, type, pics)
                .subscribe(new Consumer<PublicBean<Object>>() {
                    @Override
                    public void accept(PublicBean<Object> bean) throws Exception {
                        mView.postFeedbackResult(bean.getMessage());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Network or parsing failures end here; getMessage() can be null for an
                        // exception created without a message.
                        mView.showDataError(e.getMessage());
                    }
                }));
    }

    @Override
    public void postPicUpload(File file) {
        // The file is not read here; OkHttp reads its bytes only when the request body is written.
        RequestBody requestFile = RequestBody.create(MediaType.parse("application/form-data"), file);
        // The form field is named "image" and the file name sent is the whole path, e.g. a file at
        // /sdcard/a.jpg is sent with the name "/sdcard/a.jpg".
        MultipartBody.Part multipartBody = MultipartBody.Part.createFormData("image", file.getPath(), requestFile);

        addSubscription(model.postUploadImg(TimeStampSignUtil.getTimeStemp(), TimeStampSignUtil.getSign(), Address.TOKEN, multipartBody)
                .subscribe(new Consumer<PublicBean<UploadPicBean>>() {
                    @Override
                    public void accept(PublicBean<UploadPicBean> bean) throws Exception {
                        // Only code 0 counts as success; any other code toasts the server's own
                        // message and the view gets no callback.
                        if (bean.getErrorCode() == 0) {
                            mView.postPicUploadSucc(bean.getData().getPath());
                        }else {
                            ToastUtil.showShort(bean.getMessage());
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
