/*
 * Binds the activity_eqsetting layout's two ImageViews, its EqSeekBarView and its TextView to
 * public fields. inflate() builds the views and forwards the root to bind(), which resolves
 * iv_add_mode, iv_back, sb_eq and tv_reset in turn. The binding is created only when all of them
 * are found; otherwise a NullPointerException names the first one missing.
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
import com.selviro.leisiteapp.weight.EqSeekBarView;

/**
 * Binds R.layout.activity_eqsetting, whose root must be a LinearLayout; all 4 child views are
 * required. sbEq is the custom ten-band EqSeekBarView.
 */
public final class ActivityEqsettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivAddMode;

    @NonNull
    public final ImageView ivBack;

    /**
     * Typed as EqSeekBarView, so the view with id sb_eq in the layout must be that class or a
     * subclass for bind() to succeed.
     */
    @NonNull
    public final EqSeekBarView sbEq;

    @NonNull
    public final TextView tvReset;

    private ActivityEqsettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAddMode,
            @NonNull ImageView ivBack, @NonNull EqSeekBarView sbEq, @NonNull TextView tvReset) {
        this.rootView = rootView;
        this.ivAddMode = ivAddMode;
        this.ivBack = ivBack;
        this.sbEq = sbEq;
        this.tvReset = tvReset;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEqsettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form, with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEqsettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand so that bind() gets the layout root, not the parent.
        View root = inflater.inflate(R.layout.activity_eqsetting, parent, false);
        // With true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEqsettingBinding bind(@NonNull View rootView) {
        int id;
        // The first lookup that returns null leaves the block with id naming that view.
        missingId:
        {
            id = R.id.iv_add_mode;
            ImageView ivAddMode = ViewBindings.findChildViewById(rootView, id);
            if (ivAddMode == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.sb_eq;
            // findChildViewById's result is cast to EqSeekBarView at this assignment; a plain view
            // under sb_eq throws ClassCastException here rather than taking the missing-view path.
            EqSeekBarView sbEq = ViewBindings.findChildViewById(rootView, id);
            if (sbEq == null) {
                break missingId;
            }

            id = R.id.tv_reset;
            TextView tvReset = ViewBindings.findChildViewById(rootView, id);
            if (tvReset == null) {
                break missingId;
            }

            // All four lookups succeeded; the root is cast to LinearLayout and each view is passed
            // in field order.
            return new ActivityEqsettingBinding((LinearLayout) rootView, ivAddMode, ivBack, sbEq,
                    tvReset);
        }
        // Example: if iv_add_mode and iv_back resolve but sb_eq does not, id is R.id.sb_eq and
        // tv_reset is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
