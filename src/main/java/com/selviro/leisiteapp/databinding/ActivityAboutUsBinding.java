/*
 * Maps the activity_about_us layout to typed view fields. inflate() builds the view tree and hands
 * its root to bind(), which looks up each required id in turn and either builds the binding or
 * throws with the first missing id's resource name. Because the private constructor is reached
 * only from bind(), every public field refers to a view that was found.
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

/**
 * Binds R.layout.activity_about_us, whose root must be a LinearLayout; all 5 child views are
 * required.
 */
public final class ActivityAboutUsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout llRate;

    @NonNull
    public final LinearLayout llVersionUpdate;

    @NonNull
    public final TextView tvVersion;

    @NonNull
    public final TextView tvVersion2;

    private ActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
            @NonNull LinearLayout llRate, @NonNull LinearLayout llVersionUpdate,
            @NonNull TextView tvVersion, @NonNull TextView tvVersion2) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.llRate = llRate;
        this.llVersionUpdate = llVersionUpdate;
        this.tvVersion = tvVersion;
        this.tvVersion2 = tvVersion2;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, so callers get the root without a
     * cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to build LayoutParams for the layout root from,
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand so that bind() gets the layout root, not the parent.
        View root = inflater.inflate(R.layout.activity_about_us, parent, false);
        // addView is called on parent, so passing true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAboutUsBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the lines after it can still read the id of the
        // failed lookup.
        int id;
        // The first lookup that returns null leaves the block with id naming that view.
        missingId:
        {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ll_rate;
            LinearLayout llRate = ViewBindings.findChildViewById(rootView, id);
            if (llRate == null) {
                break missingId;
            }

            id = R.id.ll_version_update;
            LinearLayout llVersionUpdate = ViewBindings.findChildViewById(rootView, id);
            if (llVersionUpdate == null) {
                break missingId;
            }

            id = R.id.tv_version;
            TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }

            id = R.id.tv_version2;
            TextView tvVersion2 = ViewBindings.findChildViewById(rootView, id);
            if (tvVersion2 == null) {
                break missingId;
            }

            // The cast holds only if the layout root is a LinearLayout; otherwise
            // ClassCastException is thrown here, after all children were found.
            return new ActivityAboutUsBinding((LinearLayout) rootView, ivBack, llRate,
                    llVersionUpdate, tvVersion, tvVersion2);
        }
        // Example: if iv_back is found but ll_rate is not, id is R.id.ll_rate, the message ends
        // with its name in package:id/ll_rate form, and the later ids are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
