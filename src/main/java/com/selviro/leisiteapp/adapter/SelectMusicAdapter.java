/*
 * Binds music entries to rows showing the track name and a cover image. Glide first center-crops
 * the picture to the view's bounds and then rounds its corners with a 20-pixel radius. That order
 * applies the rounding to the cropped shape rather than to the original bitmap.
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
import com.selviro.leisiteapp.bean.MusicBean;

public class SelectMusicAdapter extends BaseQuickAdapter<MusicBean, BaseViewHolder> {


    public SelectMusicAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MusicBean item) {
        ImageView imageView = helper.findView(R.id.iv_music_img);
        TextView tvName = helper.findView(R.id.tv_music_name);
        tvName.setText(item.getName());
        Glide.with(getContext())
                .load(item.getImage())
                .transform(new CenterCrop(), new RoundedCorners(20))
                .into(imageView);
    }
}
