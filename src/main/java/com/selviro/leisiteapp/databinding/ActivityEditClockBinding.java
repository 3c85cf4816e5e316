/*
 * Binds the activity_edit_clock layout's views to public final fields: an ImageView, five
 * LinearLayouts, two RecyclerViews and three TextViews. inflate() makes the view tree and passes
 * its root to bind(), which resolves each id in the fixed sequence below and stops at the first
 * one that comes back null. Only when every lookup succeeds does bind() call the private
 * constructor, so a binding never exists with a view missing. Otherwise bind() throws
 * NullPointerException with that id's resource name.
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
 * Binds R.layout.activity_edit_clock, whose root must be a LinearLayout; all 11 child views are
 * required.
 */
public final class ActivityEditClockBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout llClockMark;

    @NonNull
    public final LinearLayout llClockNum;

    @NonNull
    public final LinearLayout llRinging1;

    @NonNull
    public final LinearLayout llRinging2;

    @NonNull
    public final LinearLayout llRinging3;

    @NonNull
    public final RecyclerView rvHour;

    @NonNull
    public final RecyclerView rvMinute;

    @NonNull
    public final TextView tvClockMark;

    @NonNull
    public final TextView tvClockNum;

    @NonNull
    public final TextView tvSave;

    /**
     * Arguments arrive in the order bind() looked them up, which is also the field order. Swapping
     * two LinearLayout or two RecyclerView arguments would still compile, so the order here and in
     * the call in bind() must match.
     */
    private ActivityEditClockBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
            @NonNull LinearLayout llClockMark, @NonNull LinearLayout llClockNum,
            @NonNull LinearLayout llRinging1, @NonNull LinearLayout llRinging2,
            @NonNull LinearLayout llRinging3, @NonNull RecyclerView rvHour,
            @NonNull RecyclerView rvMinute, @NonNull TextView tvClockMark,
            @NonNull TextView tvClockNum, @NonNull TextView tvSave) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.llClockMark = llClockMark;
        this.llClockNum = llClockNum;
        this.llRinging1 = llRinging1;
        this.llRinging2 = llRinging2;
        this.llRinging3 = llRinging3;
        this.rvHour = rvHour;
        this.rvMinute = rvMinute;
        this.tvClockMark = tvClockMark;
        this.tvClockNum = tvClockNum;
        this.tvSave = tvSave;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root as LinearLayout, narrowing ViewBinding's View return type.
        return rootView;
    }

    @NonNull
    public static ActivityEditClockBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the layout root's layout_ attributes have no parent to
        // build LayoutParams from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditClockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand so that bind() gets the layout root, not the parent.
        View root = inflater.inflate(R.layout.activity_edit_clock, parent, false);
        // True requires a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEditClockBinding bind(@NonNull View rootView) {
        int id;
        // The first lookup that returns null leaves the block with id naming that view.
        missingId:
        {
            // Ids are checked in this order, so if several are missing, only the first one reached
            // is reported.
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ll_clock_mark;
            LinearLayout llClockMark = ViewBindings.findChildViewById(rootView, id);
            if (llClockMark == null) {
                break missingId;
            }

            id = R.id.ll_clock_num;
            LinearLayout llClockNum = ViewBindings.findChildViewById(rootView, id);
            if (llClockNum == null) {
                break missingId;
            }

            // The three ll_ringing lookups differ only in their ids, and each must succeed before
            // the next one runs.
            id = R.id.ll_ringing1;
            LinearLayout llRinging1 = ViewBindings.findChildViewById(rootView, id);
            if (llRinging1 == null) {
                break missingId;
            }

            id = R.id.ll_ringing2;
            LinearLayout llRinging2 = ViewBindings.findChildViewById(rootView, id);
            if (llRinging2 == null) {
                break missingId;
            }

            id = R.id.ll_ringing3;
            LinearLayout llRinging3 = ViewBindings.findChildViewById(rootView, id);
            if (llRinging3 == null) {
                break missingId;
            }

            id = R.id.rv_hour;
            // The generic lookup is cast to RecyclerView at this assignment; a view of another
            // class under rv_hour throws ClassCastException instead of breaking out.
            RecyclerView rvHour = ViewBindings.findChildViewById(rootView, id);
            if (rvHour == null) {
                break missingId;
            }

            id = R.id.rv_minute;
            RecyclerView rvMinute = ViewBindings.findChildViewById(rootView, id);
            if (rvMinute == null) {
                break missingId;
            }

            id = R.id.tv_clock_mark;
            TextView tvClockMark = ViewBindings.findChildViewById(rootView, id);
            if (tvClockMark == null) {
                break missingId;
            }

            id = R.id.tv_clock_num;
            TextView tvClockNum = ViewBindings.findChildViewById(rootView, id);
            if (tvClockNum == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            // The LinearLayout cast here is the only check on the root's type, and it runs after
            // all the child lookups.
            return new ActivityEditClockBinding((LinearLayout) rootView, ivBack, llClockMark,
                    llClockNum, llRinging1, llRinging2, llRinging3, rvHour, rvMinute, tvClockMark,
                    tvClockNum, tvSave);
        }
        // Example: if the first six lookups succeed and rv_hour is missing, id equals R.id.rv_hour
        // and the message names it in package:id/rv_hour form. rv_minute and the TextViews are
        // never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
