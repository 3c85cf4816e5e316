/*
 * Binds the views of R.layout.fragment_home to typed fields by the same inflate-then-bind path as
 * the other bindings here: bind checks each required id in turn and throws a NullPointerException
 * naming the first that is absent. One field, llBg, is not looked up at all but is the root
 * itself, so it and getRoot refer to one view.
 */
package com.selviro.leisiteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selviro.leisiteapp.R;

public final class FragmentHomeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout fl;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final ImageView ivBack;

    /**
     * Filled from the root view, not from a child lookup, so changes made through llBg act on
     * getRoot().
     */
    @NonNull
    public final LinearLayout llBg;

    @NonNull
    public final RelativeLayout rlNoDevice;

    @NonNull
    public final TextView tvAddDevice;

    @NonNull
    public final TextView tvDevice;

    @NonNull
    public final TextView tvEq;

    @NonNull
    public final TextView tvName;

    /**
     * Private; only bind calls it, after checking each looked-up view for null.
     */
    private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fl,
                                @NonNull ImageView ivAdd, @NonNull ImageView ivBack, @NonNull LinearLayout llBg,
                                @NonNull RelativeLayout rlNoDevice, @NonNull TextView tvAddDevice,
                                @NonNull TextView tvDevice, @NonNull TextView tvEq, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.fl = fl;
        this.ivAdd = ivAdd;
        this.ivBack = ivBack;
        this.llBg = llBg;
        this.rlNoDevice = rlNoDevice;
        this.tvAddDevice = tvAddDevice;
        this.tvDevice = tvDevice;
        this.tvEq = tvEq;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater creates fitting layout params for the root;
        // attaching is done next by addView, which requires a non-null parent when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        int id;
        // Each break leaves id set to the lookup that failed, so the code after the block reports
        // that id.
        missingId:
        {
            id = R.id.fl;
            FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
            if (fl == null) {
                break missingId;
            }

            id = R.id.iv_add;
            ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            // This cast runs before the remaining lookups, so a root that is not a LinearLayout
            // throws ClassCastException here even if later ids are also missing; it needs no null
            // check because rootView is annotated @NonNull.
            LinearLayout llBg = (LinearLayout) rootView;

            id = R.id.rl_no_device;
            RelativeLayout rlNoDevice = ViewBindings.findChildViewById(rootView, id);
            if (rlNoDevice == null) {
                break missingId;
            }

            id = R.id.tv_add_device;
            TextView tvAddDevice = ViewBindings.findChildViewById(rootView, id);
            if (tvAddDevice == null) {
                break missingId;
            }

            id = R.id.tv_device;
            TextView tvDevice = ViewBindings.findChildViewById(rootView, id);
            if (tvDevice == null) {
                break missingId;
            }

            id = R.id.tv_eq;
            TextView tvEq = ViewBindings.findChildViewById(rootView, id);
            if (tvEq == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // rootView goes in twice, as the root and again as llBg.
            return new FragmentHomeBinding((LinearLayout) rootView, fl, ivAdd, ivBack, llBg,
                    rlNoDevice, tvAddDevice, tvDevice, tvEq, tvName);
        }
        // Builds the message from the resource name of the first id not found, in lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
