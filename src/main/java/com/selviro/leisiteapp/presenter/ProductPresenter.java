/*
 * Fetches the product screen's advertising list, video list, product list for a given type and
 * question list through ProductModel, and hands each result to the view. Each request method sends
 * a timestamp and sign fetched anew, the stored token and the language constant. It then
 * subscribes to the model's response and registers that subscription through addSubscription.
 * Error code 0 goes to the matching success callback on mView. Any other code becomes a toast via
 * CodeParseUtil, and a stream error is passed to showDataError.
 */
package com.selviro.leisiteapp.presenter;

import android.content.Context;

import com.selviro.leisiteapp.base.Address;
import com.selviro.leisiteapp.base.BasePresenter;
import com.selviro.leisiteapp.base.Constant;
import com.selviro.leisiteapp.base.PublicBean;
import com.selviro.leisiteapp.bean.AdvertisingBean;
import com.selviro.leisiteapp.bean.ProductListBean;
import com.selviro.leisiteapp.bean.QuestionListBean;
import com.selviro.leisiteapp.bean.VideoListBean;
import com.selviro.leisiteapp.contract.ProductContract;
import com.selviro.leisiteapp.model.ProductModel;
import com.selviro.leisiteapp.util.CodeParseUtil;
import com.selviro.leisiteapp.util.TimeStampSignUtil;
import com.selviro.leisiteapp.util.ToastUtil;

import io.reactivex.functions.Consumer;

/**
 * 产品
 */
public class ProductPresenter extends BasePresenter<ProductContract.View> implements ProductContract.Presenter {

    private Context mContext;
    /**
     * Created in the constructor and used by every request method of this presenter.
     */
    private final ProductModel productModel;

    public ProductPresenter(Context mContext) {
        productModel = new ProductModel();
        this.mContext = mContext;
    }

    @Override
    public void postAdList() {
        // The advertising response is handed to the view whole, as AdvertisingBean, without
        // unwrapping a data field.
        addSubscription(productModel.postAdList(TimeStampSignUtil.getTimeStemp(), TimeStampSignUtil.getSign(), Address.TOKEN, Constant.LANGUAGE).subscribe(new Consumer<AdvertisingBean>() {
            @Override
            public void accept(AdvertisingBean bean) throws Exception {
                // Only code 0 reaches the view; for example, code 1003 is turned by CodeParseUtil
                // into its paired message and shown as a toast, and the view gets no callback.
                if (bean.getErrorCode() == 0) {
                    mView.postAdListSucc(bean);
                } else {
                    ToastUtil.showShort(CodeParseUtil.getMessage(bean.getErrorCode()));
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Errors signalled by the stream land here instead of the success consumer, and
                // only the throwable's message text reaches the view.
                mView.showDataError(throwable.getMessage());
            }
        }));
    }

    @Override
    public void postVideoList() {
        // Unlike the ad and product lists, this response comes wrapped in PublicBean, so the view
        // receives getData() rather than the wrapper.
        addSubscription(productModel.postVideoList(TimeStampSignUtil.getTimeStemp(), TimeStampSignUtil.getSign(), Address.TOKEN, Constant.LANGUAGE).subscribe(new Consumer<PublicBean<VideoListBean>>() {
            @Override
            public void accept(PublicBean<VideoListBean> bean) throws Exception {
                if (bean.getErrorCode() == 0) {
                    mView.postVideoListSucc(bean.getData());
                } else {
                    ToastUtil.showShort(CodeParseUtil.getMessage(bean.getErrorCode()));
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.showDataError(throwable.getMessage());
            }
        }));
    }

    @Override
    public void postProductList(String type) {
        // type is forwarded unchanged as the last request argument, after the same four header
        // values the other calls send.
        addSubscription(productModel.postProductList(TimeStampSignUtil.getTimeStemp(), TimeStampSignUtil.getSign(), Address.TOKEN, Constant.LANGUAGE, type).subscribe(new Consumer<ProductListBean>() {
            @Override
            public void accept(ProductListBean bean) throws Exception {
                if (bean.getErrorCode() == 0) {
                    mView.postProductListSucc(bean);
                } else {
                    ToastUtil.showShort(CodeParseUtil.getMessage(bean.getErrorCode()));
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.showDataError(throwable.getMessage());
            }
        }));
    }

    @Override
    public void postQuestionList() {
        // Same wrapped-response pattern as postVideoList: on code 0 only the QuestionListBean
        // payload reaches the view.
        addSubscription(productModel.postQuestionList(TimeStampSignUtil.getTimeStemp(), TimeStampSignUtil.getSign(), Address.TOKEN, Constant.LANGUAGE).subscribe(new Consumer<PublicBean<QuestionListBean>>() {
            @Override
            public void accept(PublicBean<QuestionListBean> bean) throws Exception {
                if (bean.getErrorCode() == 0) {
                    mView.postQuestionListSucc(bean.getData());
                } else {
                    ToastUtil.showShort(CodeParseUtil.getMessage(bean.getErrorCode()));
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.showDataError(throwable.getMessage());
            }
        }));
    }

}
