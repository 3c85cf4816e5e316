/*
 * Binds product entries to rows with the product name and an image that Glide loads into
 * iv_product. setPosition stores a chosen index in positon and redraws every row.
 */
package com.selviro.leisiteapp.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selviro.leisiteapp.R;
import com.selviro.leisiteapp.bean.ProductListBean;

public class ProductListAdapter extends BaseQuickAdapter<ProductListBean.DataBean, BaseViewHolder> {

    public ProductListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public int positon = 0;

    @Override
    protected void convert(BaseViewHolder helper, ProductListBean.DataBean item) {
        ImageView imageView = helper.findView(R.id.iv_product);
        TextView nameView = helper.findView(R.id.tv_product);
        nameView.setText(item.getName());
        // The first picture, when the product has one.
        Glide.with(getContext())
                .load(item.getFirstImage()).into(imageView);


    }


    /**
     * notifyDataSetChanged makes every visible row rebind after the index changes, not just the
     * old and new rows.
     */
    public void setPosition(int selectPos) {
        positon = selectPos;
        notifyDataSetChanged();
    }
}
