/*
 * Declares a category contract: the Presenter's one request takes no arguments, and the View
 * receives a ProductCateBean or reports through BaseViewI.
 */
package com.selviro.leisiteapp.contract;

import com.selviro.leisiteapp.base.BaseViewI;
import com.selviro.leisiteapp.bean.ProductCateBean;

public interface ProductClassifyContract {

    interface View extends BaseViewI {
        void postProductCateSucc(ProductCateBean productCateBean);

    }

    interface Presenter {
        void postProductCate();


    }

}
