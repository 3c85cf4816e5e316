/*
 * Binds product categories to rows, showing the category name and an image that Glide loads from
 * the category's image source into iv_device. Glide loads the image asynchronously, so the name
 * can appear before the picture.
 */
package com.selviro.leisiteapp.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selviro.leisiteapp.R;
import com.selviro.leisiteapp.bean.ProductCateBean;

public class FilterDeviceAdapter extends BaseQuickAdapter<ProductCateBean.DataBean, BaseViewHolder> {

    public FilterDeviceAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductCateBean.DataBean item) {
        TextView tvName = helper.findView(R.id.tv_name);
        ImageView ivDevice = helper.findView(R.id.iv_device);
        tvName.setText(item.getName());
        Glide.with(getContext())
                .load(item.getCateImage()).into(ivDevice);
    }
}
