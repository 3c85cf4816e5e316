/*
 * Declares the product screen's contracts: four independent Presenter requests for products,
 * questions, videos and ads, each with one success callback on the View carrying its bean.
 */
package com.selviro.leisiteapp.contract;

import com.selviro.leisiteapp.base.BaseViewI;
import com.selviro.leisiteapp.bean.AdvertisingBean;
import com.selviro.leisiteapp.bean.ProductListBean;
import com.selviro.leisiteapp.bean.QuestionListBean;
import com.selviro.leisiteapp.bean.VideoListBean;

public interface ProductContract {

    interface View extends BaseViewI {
        void postProductListSucc(ProductListBean productListBean);

        void postQuestionListSucc(QuestionListBean questionListBean);

        void postVideoListSucc(VideoListBean videoListBean);

        void postAdListSucc(AdvertisingBean advertisingBean);

    }

    interface Presenter {
        /**
         * Only the product list request is filtered, by a String categoryId; the other three take
         * no arguments.
         */
        void postProductList(String categoryId);

        void postQuestionList();

        void postVideoList();

        void postAdList();
    }

}
