/*
 * Requests the white-noise music list through WhiteNoiseModel, sending a timestamp and sign
 * fetched on each call, the stored token and the language constant. On error code 0 it forwards
 * the unwrapped list to the view. Other codes become a toast and stream errors go to
 * showDataError, and the subscription is registered via addSubscription.
 */
package com.selviro.leisiteapp.presenter;

import android.content.Context;

import com.selviro.leisiteapp.base.Address;
import com.selviro.leisiteapp.base.BasePresenter;
import com.selviro.leisiteapp.base.Constant;
import com.selviro.leisiteapp.base.PublicBean;
import com.selviro.leisiteapp.bean.WhiteNoiseListBean;
import com.selviro.leisiteapp.contract.WhiteNoiseContract;
import com.selviro.leisiteapp.model.WhiteNoiseModel;
import com.selviro.leisiteapp.util.TimeStampSignUtil;
import com.selviro.leisiteapp.util.ToastUtil;

import io.reactivex.functions.Consumer;

/**
 * 白噪音
 */
public class WhiteNoisePresenter extends BasePresenter<WhiteNoiseContract.View> implements WhiteNoiseContract.Presenter {

    private Context mContext;
    private final WhiteNoiseModel whiteNoiseModel;

    public WhiteNoisePresenter(Context mContext) {
        whiteNoiseModel = new WhiteNoiseModel();
        this.mContext = mContext;
    }

    @Override
    public void postMusicList() {
        addSubscription(whiteNoiseModel.postMusicList(TimeStampSignUtil.getTimeStemp(), TimeStampSignUtil.getSign(), Address.TOKEN, Constant.LANGUAGE).subscribe(new Consumer<PublicBean<WhiteNoiseListBean>>() {
            @Override
            public void accept(PublicBean<WhiteNoiseListBean> bean) throws Exception {
                if (bean.getErrorCode() == 0) {
                    // Only the PublicBean payload is passed on, so the view never sees the error
                    // code or message fields.
                    mView.postMusicListSucc(bean.getData());
                } else {
                    // Here the toast shows the server's own message text instead of a
                    // CodeParseUtil lookup, so whatever text the server sends for a nonzero code
                    // is what the user sees.
                    ToastUtil.showShort(bean.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Stream errors bypass the toast and reach the view as plain message text.
                mView.showDataError(throwable.getMessage());
            }
        }));
    }


}
