/*
 * Gives typed access to the activity_clock_manager layout's two ImageViews and its RecyclerView.
 * inflate() creates the views from the layout and passes the root to bind(), which checks the ids
 * in the order iv_add, iv_back, rv_clock and returns a binding only when every lookup resolves;
 * otherwise it throws NullPointerException carrying the first unresolved id's resource name.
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
 * Binds R.layout.activity_clock_manager, whose root must be a LinearLayout; all 3 child views are
 * required.
 */
public final class ActivityClockManagerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RecyclerView rvClock;

    private ActivityClockManagerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd,
            @NonNull ImageView ivBack, @NonNull RecyclerView rvClock) {
        this.rootView = rootView;
        this.ivAdd = ivAdd;
        this.ivBack = ivBack;
        this.rvClock = rvClock;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityClockManagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the returned root is not attached to any view group.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityClockManagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand so that bind() gets the layout root, not the parent.
        View root = inflater.inflate(R.layout.activity_clock_manager, parent, false);
        // addView is called on parent directly, so attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityClockManagerBinding bind(@NonNull View rootView) {
        int id;
        // The first lookup that returns null leaves the block with id naming that view.
        missingId:
        {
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

            id = R.id.rv_clock;
            // The generic lookup's result is cast to RecyclerView at this assignment; a view of
            // another class under rv_clock throws ClassCastException instead of breaking out.
            RecyclerView rvClock = ViewBindings.findChildViewById(rootView, id);
            if (rvClock == null) {
                break missingId;
            }

            return new ActivityClockManagerBinding((LinearLayout) rootView, ivAdd, ivBack, rvClock);
        }
        // Example: with iv_add present and iv_back absent, the block is left with id equal to
        // R.id.iv_back, and rv_clock is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
