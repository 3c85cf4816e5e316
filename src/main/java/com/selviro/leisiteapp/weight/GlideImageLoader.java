/*
 * Loads banner images through Glide as bitmaps with their corners rounded.
 */
package com.selviro.leisiteapp.weight;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.loader.ImageLoader;
import com.selviro.leisiteapp.util.DensityUtils;

public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        RequestOptions options = new RequestOptions();
        // The 10 dp corner radius is converted to pixels for the screen density, so corners keep
        // the same visual size across densities.
        int px = DensityUtils.dip2px(context, 10);
        options = RequestOptions.bitmapTransform(new RoundedCorners(px));

        Glide.with(context).asBitmap().load(path).apply(options).into(imageView);
    }

}
