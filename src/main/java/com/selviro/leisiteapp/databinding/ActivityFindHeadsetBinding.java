/*
 * Gives typed, non-null access to the ten child views of the activity_find_headset layout. A
 * caller either inflates, which builds the view tree and hands its root to bind, or calls bind
 * directly on a tree it already holds. bind looks up each id under the root in a fixed order. The
 * first lookup that fails ends the labelled block, and that id's resource name goes into a
 * NullPointerException. When every lookup succeeds, the private constructor stores the views in
 * final fields.
 */
package com.selviro.leisiteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.mapapi.map.MapView;
import com.selviro.leisiteapp.R;
import com.suke.widget.SwitchButton;

/**
 * Binds R.layout.activity_find_headset, whose root must be a RelativeLayout; all 10 child views
 * are required. mapView is the map renderer view and rvGuide is the navigate button (a
 * RelativeLayout, not a list).
 */
public final class ActivityFindHeadsetBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, whose return type narrows ViewBinding's View to
     * RelativeLayout so callers need no cast.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivMyLocation;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final LinearLayout llDeviceLocation;

    /**
     * The declared type matters because the lookup for R.id.mapView casts its result implicitly. A
     * view of any other class under that id fails with ClassCastException instead of the
     * missing-view NullPointerException.
     */
    @NonNull
    public final MapView mapView;

    @NonNull
    public final RelativeLayout rvGuide;

    @NonNull
    public final SwitchButton sbPlay;

    @NonNull
    public final TextView tvDistance;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvTime;

    /**
     * Private, so each instance comes out of bind, which reaches this call only after all ten
     * lookups returned non-null views.
     */
    private ActivityFindHeadsetBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
            @NonNull ImageView ivMyLocation, @NonNull ImageView ivPlay,
            @NonNull LinearLayout llDeviceLocation, @NonNull MapView mapView,
            @NonNull RelativeLayout rvGuide, @NonNull SwitchButton sbPlay,
            @NonNull TextView tvDistance, @NonNull TextView tvLocation, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivMyLocation = ivMyLocation;
        this.ivPlay = ivPlay;
        this.llDeviceLocation = llDeviceLocation;
        this.mapView = mapView;
        this.rvGuide = rvGuide;
        this.sbPlay = sbPlay;
        this.tvDistance = tvDistance;
        this.tvLocation = tvLocation;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFindHeadsetBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build LayoutParams for, so the
        // layout_ attributes on the XML root are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFindHeadsetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand so that bind() gets the layout root, not the parent.
        View root = inflater.inflate(R.layout.activity_find_headset, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFindHeadsetBinding bind(@NonNull View rootView) {
        int id;
        // The first lookup that returns null leaves the block with id naming that view.
        missingId:
        {
            // Lookups run in alphabetical order of the id names, so if several views are absent
            // only the first is reported. With both sb_play and tv_time missing, the break happens
            // at sb_play and tv_time is never checked.
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_my_location;
            ImageView ivMyLocation = ViewBindings.findChildViewById(rootView, id);
            if (ivMyLocation == null) {
                break missingId;
            }

            id = R.id.iv_play;
            ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.ll_device_location;
            LinearLayout llDeviceLocation = ViewBindings.findChildViewById(rootView, id);
            if (llDeviceLocation == null) {
                break missingId;
            }

            id = R.id.mapView;
            MapView mapView = ViewBindings.findChildViewById(rootView, id);
            if (mapView == null) {
                break missingId;
            }

            id = R.id.rv_guide;
            RelativeLayout rvGuide = ViewBindings.findChildViewById(rootView, id);
            if (rvGuide == null) {
                break missingId;
            }

            id = R.id.sb_play;
            SwitchButton sbPlay = ViewBindings.findChildViewById(rootView, id);
            if (sbPlay == null) {
                break missingId;
            }

            id = R.id.tv_distance;
            TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
            if (tvDistance == null) {
                break missingId;
            }

            id = R.id.tv_location;
            TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // The root is cast only after every child was found. A layout whose root is not a
            // RelativeLayout passes all lookups and then throws ClassCastException here.
            return new ActivityFindHeadsetBinding((RelativeLayout) rootView, ivBack, ivMyLocation,
                    ivPlay, llDeviceLocation, mapView, rvGuide, sbPlay, tvDistance, tvLocation,
                    tvTime);
        }
        // Reached only through a break, since the block otherwise ends in return. Java keeps
        // labels apart from variables, so this local can share the label's name. getResourceName
        // gives the package:type/entry form, so a missing sb_play yields a message ending in
        // id/sb_play.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
