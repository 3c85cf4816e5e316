/*
 * Binds video entries to cards with a cover image and a title. The cover is loaded through Glide
 * with a center crop followed by rounded corners of 20-pixel radius.
 */
package com.selviro.leisiteapp.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selviro.leisiteapp.R;
import com.selviro.leisiteapp.bean.VideoListBean;

public class VideoAdapter  extends BaseQuickAdapter<VideoListBean.AllDataBean, BaseViewHolder> {

    public VideoAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoListBean.AllDataBean item) {
        ImageView imageView = helper.findView(R.id.iv_product);
        Glide.with(getContext())
                .load(item.getImage())
                .transform(new CenterCrop(), new RoundedCorners(20))
                .into(imageView);

        TextView nameView = helper.findView(R.id.tv_product);
        // The title is the item's name followed directly by the make_video string resource; no
        // separator is added, so any spacing must come from that resource.
        nameView.setText(item.getName() + getContext().getString(R.string.make_video));
    }


}
