/*
 * Binds the activity_jump_link_hint layout's three child views, one ImageView and two TextViews,
 * to final fields. inflate produces the tree and passes its root to bind. bind either finds all
 * three ids and calls the private constructor or throws a NullPointerException naming the first id
 * it could not find.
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
 * Binds R.layout.activity_jump_link_hint, whose root must be a LinearLayout; all 3 child views are
 * required.
 */
public final class ActivityJumpLinkHintBinding implements ViewBinding {
    /**
     * Returned by getRoot as a LinearLayout, the same type bind casts the root to.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvContinue;

    @NonNull
    public final TextView tvLink;

    private ActivityJumpLinkHintBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
            @NonNull TextView tvContinue, @NonNull TextView tvLink) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvContinue = tvContinue;
        this.tvLink = tvLink;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityJumpLinkHintBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent, so the XML root's layout_ attributes are not applied
        // as LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityJumpLinkHintBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand so that bind() gets the layout root, not the parent.
        View root = inflater.inflate(R.layout.activity_jump_link_hint, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityJumpLinkHintBinding bind(@NonNull View rootView) {
        int id;
        // The first lookup that returns null leaves the block with id naming that view.
        missingId:
        {
            // Ids are checked as iv_back, tv_continue, tv_link. If tv_continue and tv_link are
            // both missing, only tv_continue is reported.
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tv_continue;
            TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
            if (tvContinue == null) {
                break missingId;
            }

            id = R.id.tv_link;
            TextView tvLink = ViewBindings.findChildViewById(rootView, id);
            if (tvLink == null) {
                break missingId;
            }

            // The LinearLayout cast runs after the three lookups, so a root of another type fails
            // here with ClassCastException.
            return new ActivityJumpLinkHintBinding((LinearLayout) rootView, ivBack, tvContinue,
                    tvLink);
        }
        // Reached only by a break; id is the one whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
