/*
 * Loads the product category list for the current language and hands it to the
 * ProductClassifyContract view. The request is signed with a fresh timestamp and signature plus
 * Address.TOKEN, and its subscription is registered through addSubscription.
 */
package com.selviro.leisiteapp.presenter;

import android.content.Context;

import com.selviro.leisiteapp.base.Address;
import com.selviro.leisiteapp.base.BasePresenter;
import com.selviro.leisiteapp.base.Constant;
import com.selviro.leisiteapp.bean.ProductCateBean;
import com.selviro.leisiteapp.contract.ProductClassifyContract;
import com.selviro.leisiteapp.model.ProductClassifyModel;
import com.selviro.leisiteapp.util.CodeParseUtil;
import com.selviro.leisiteapp.util.TimeStampSignUtil;
import com.selviro.leisiteapp.util.ToastUtil;

import io.reactivex.functions.Consumer;

public class ProductClassifyPresenter extends BasePresenter<ProductClassifyContract.View> implements ProductClassifyContract.Presenter {

    private final ProductClassifyModel productClassifyModel = new ProductClassifyModel();

    private Context mContext;

    public ProductClassifyPresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void postProductCate() {
        addSubscription(productClassifyModel.postProductCate(TimeStampSignUtil.getTimeStemp(),
                TimeStampSignUtil.getSign(), Address.TOKEN,Constant.LANGUAGE)
                .subscribe(new Consumer<ProductCateBean>() {
                    @Override
                    public void accept(ProductCateBean bean) throws Exception {
                        if (bean.getErrorCode() == 0) {
                            mView.postProductCateSucc(bean);
                        }else {
                            // A non-zero code only shows a toast, leaving the view without any
                            // callback.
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
