/*
 * Binds the activity_filter_device layout to an ImageView and a RecyclerView. inflate() builds a
 * detached view tree and hands its root to bind(), which resolves iv_back and then rv_add_list and
 * returns a binding only if both are present. A null result ends the lookups and raises
 * NullPointerException with that id's resource name.
 */
package com.selviro.leisiteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selviro.leisiteapp.R;

/**
 * Binds R.layout.activity_filter_device, whose root must be a LinearLayout; all 2 child views are
 * required.
 */
public final class ActivityFilterDeviceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RecyclerView rvAddList;

    /**
     * Private, so bind() is the only way in and the constructor never receives a null view.
     */
    private ActivityFilterDeviceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
            @NonNull RecyclerView rvAddList) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.rvAddList = rvAddList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFilterDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned root is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFilterDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand so that bind() gets the layout root, not the parent.
        View root = inflater.inflate(R.layout.activity_filter_device, parent, false);
        // parent must be non-null when this is true, as addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFilterDeviceBinding bind(@NonNull View rootView) {
        int id;
        // The first lookup that returns null leaves the block with id naming that view.
        missingId:
        {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.rv_add_list;
            // The assignment casts to RecyclerView, so a view of another class under rv_add_list
            // throws ClassCastException instead of counting as missing.
            RecyclerView rvAddList = ViewBindings.findChildViewById(rootView, id);
            if (rvAddList == null) {
                break missingId;
            }

            return new ActivityFilterDeviceBinding((LinearLayout) rootView, ivBack, rvAddList);
        }
        // Example: if iv_back is absent, the block is left with id equal to R.id.iv_back before
        // rv_add_list is ever searched for.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
