/*
 * Fetches one level of product categories for a theme, language and parent id through the shared
 * Api.
 */
package com.selviro.leisiteapp.model;

import com.selviro.leisiteapp.bean.ProductCateBean;
import com.selviro.leisiteapp.http.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ProductClassifyModel {

    /**
     获取分类
     * @param theme_code 主题编码
     * @param language 语言
     * @param parent_id 父ID
     */
    public Observable<ProductCateBean> postProductCate(String theme_code,String language,String parent_id,String mac) {
        // The result is a bare ProductCateBean rather than a PublicBean, so callers read it
        // without the wrapper used elsewhere.
        return RetrofitUtil.getApi().postCate(theme_code,language,parent_id,mac)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
