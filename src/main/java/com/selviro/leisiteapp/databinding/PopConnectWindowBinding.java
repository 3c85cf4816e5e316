/*
 * Gives typed access to the pop_connect_window layout: two images, a progress bar and two text
 * views under a LinearLayout root. An inflate overload builds the tree and passes the root to
 * bind. bind resolves the five children in a fixed order and returns an immutable binding. If one
 * is absent it throws, naming the first missing id. A binding stays tied to the single tree it was
 * built from.
 */
package com.selviro.leisiteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selviro.leisiteapp.R;

public final class PopConnectWindowBinding implements ViewBinding {
    /**
     * Root of the layout; getRoot returns this same object.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivCancel;

    @NonNull
    public final ImageView ivImg;

    /**
     * Typed as ProgressBar, so bind's lookup for pb_battery_left only succeeds if that id is on a
     * ProgressBar.
     */
    @NonNull
    public final ProgressBar pbBatteryLeft;

    @NonNull
    public final TextView tvLeftBattery;

    @NonNull
    public final TextView tvName;

    private PopConnectWindowBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCancel,
                                    @NonNull ImageView ivImg, @NonNull ProgressBar pbBatteryLeft,
                                    @NonNull TextView tvLeftBattery, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivCancel = ivCancel;
        this.ivImg = ivImg;
        this.pbBatteryLeft = pbBatteryLeft;
        this.tvLeftBattery = tvLeftBattery;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopConnectWindowBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root comes back detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopConnectWindowBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; attaching is done by addView below, which needs a
        // non-null parent when the flag is true.
        View root = inflater.inflate(R.layout.pop_connect_window, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopConnectWindowBinding bind(@NonNull View rootView) {
        // Each step records the id being looked up so a missing view can be named in the error.
        int id;
        // Order is iv_cancel, iv_img, pb_battery_left, tv_left_battery, tv_name; the first null
        // stops the chain, so later views are never looked up.
        missingId: {
            id = R.id.iv_cancel;
            ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
            if (ivCancel == null) {
                break missingId;
            }

            id = R.id.iv_img;
            ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
            if (ivImg == null) {
                break missingId;
            }

            // The generic lookup is cast to the variable's type at this call, so a view of another
            // class under this id throws ClassCastException here rather than the missing-view
            // error.
            id = R.id.pb_battery_left;
            ProgressBar pbBatteryLeft = ViewBindings.findChildViewById(rootView, id);
            if (pbBatteryLeft == null) {
                break missingId;
            }

            id = R.id.tv_left_battery;
            TextView tvLeftBattery = ViewBindings.findChildViewById(rootView, id);
            if (tvLeftBattery == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new PopConnectWindowBinding((LinearLayout) rootView, ivCancel, ivImg,
                    pbBatteryLeft, tvLeftBattery, tvName);
        }
        // Reached only by a break, so id is the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
