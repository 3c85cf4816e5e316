/*
 * Binds the activity_device_list layout so that an ImageView, a RecyclerView and a TextView become
 * public final fields. inflate() parses the layout into a detached root and hands it to bind(),
 * which resolves iv_back, rv_device_list and tv_add_device in that order. The binding is built
 * only if none of them is null; otherwise a NullPointerException names the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selviro.leisiteapp.R;

/**
 * Binds R.layout.activity_device_list, whose root must be a LinearLayout; all 3 child views are
 * required.
 */
public final class ActivityDeviceListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RecyclerView rvDeviceList;

    @NonNull
    public final TextView tvAddDevice;

    /**
     * Private, so the only caller is bind() below, which passes views it has already checked.
     */
    private ActivityDeviceListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
            @NonNull RecyclerView rvDeviceList, @NonNull TextView tvAddDevice) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.rvDeviceList = rvDeviceList;
        this.tvAddDevice = tvAddDevice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root is not attached to any view group.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeviceListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand so that bind() gets the layout root, not the parent.
        View root = inflater.inflate(R.layout.activity_device_list, parent, false);
        // With true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceListBinding bind(@NonNull View rootView) {
        int id;
        // The first lookup that returns null leaves the block with id naming that view.
        missingId:
        {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.rv_device_list;
            // The assignment casts the generic result to RecyclerView, so a view of another class
            // with this id throws ClassCastException rather than being treated as missing.
            RecyclerView rvDeviceList = ViewBindings.findChildViewById(rootView, id);
            if (rvDeviceList == null) {
                break missingId;
            }

            id = R.id.tv_add_device;
            TextView tvAddDevice = ViewBindings.findChildViewById(rootView, id);
            if (tvAddDevice == null) {
                break missingId;
            }

            return new ActivityDeviceListBinding((LinearLayout) rootView, ivBack, rvDeviceList,
                    tvAddDevice);
        }
        // Example: if iv_back and rv_device_list are found but tv_add_device is not, id is
        // R.id.tv_add_device and the message ends with that resource's package:id/tv_add_device
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
