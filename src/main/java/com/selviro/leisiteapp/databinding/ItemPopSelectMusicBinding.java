/*
 * Gives typed access to the image and name views of the item_pop_select_music layout. An inflate
 * overload builds the view tree and passes its root to bind. bind looks up each required child and
 * either builds the binding or throws, naming the first id it could not find. The references are
 * set once in the private constructor and never change, so a binding stays tied to the tree it was
 * made from.
 */
package com.selviro.leisiteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selviro.leisiteapp.R;

public final class ItemPopSelectMusicBinding implements ViewBinding {
    /**
     * Root of the inflated tree; getRoot returns this same object, so it is what a caller adds to
     * a container or hands to a list adapter.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivMusicImg;

    @NonNull
    public final TextView tvMusicName;

    private ItemPopSelectMusicBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMusicImg,
                                      @NonNull TextView tvMusicName) {
        this.rootView = rootView;
        this.ivMusicImg = ivMusicImg;
        this.tvMusicName = tvMusicName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPopSelectMusicBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent means the root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPopSelectMusicBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for it; attaching is
        // done by addView below, and attachToParent true with a null parent fails at that call.
        View root = inflater.inflate(R.layout.item_pop_select_music, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPopSelectMusicBinding bind(@NonNull View rootView) {
        // Each step records the id being looked up so a missing view can be named in the error.
        int id;
        // Lookups run in field order, so if both views are absent only the image id is reported.
        missingId: {
            id = R.id.iv_music_img;
            ImageView ivMusicImg = ViewBindings.findChildViewById(rootView, id);
            if (ivMusicImg == null) {
                break missingId;
            }

            id = R.id.tv_music_name;
            TextView tvMusicName = ViewBindings.findChildViewById(rootView, id);
            if (tvMusicName == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new ItemPopSelectMusicBinding((LinearLayout) rootView, ivMusicImg, tvMusicName);
        }
        // Only a break reaches this point, and each break follows an assignment to id, so id is
        // the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
