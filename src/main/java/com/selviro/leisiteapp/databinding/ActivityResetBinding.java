/*
 * Wraps the activity_reset layout: a back ImageView and two LinearLayout rows, reached through
 * final fields. inflate creates the view tree and hands the root to bind, which looks up the three
 * ids in a fixed order and either builds the binding or throws, naming the first id it could not
 * find.
 */
package com.selviro.leisiteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selviro.leisiteapp.R;

/**
 * Binds R.layout.activity_reset, whose root must be a LinearLayout; all 3 child views are
 * required.
 */
public final class ActivityResetBinding implements ViewBinding {
    /**
     * The object bind received, cast to LinearLayout; getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout llClearRecord;

    @NonNull
    public final LinearLayout llRestoreDefaultSettings;

    /**
     * Private, so instances come only from bind after every view was found.
     */
    private ActivityResetBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
            @NonNull LinearLayout llClearRecord, @NonNull LinearLayout llRestoreDefaultSettings) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.llClearRecord = llClearRecord;
        this.llRestoreDefaultSettings = llRestoreDefaultSettings;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityResetBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityResetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand so that bind() gets the layout root, not the parent.
        View root = inflater.inflate(R.layout.activity_reset, parent, false);
        // When true, parent must be non-null since addView is called on it; parent is still passed
        // to inflate so layout params fit it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityResetBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup, so the failure path reports the right view.
        int id;
        // The first lookup that returns null leaves the block with id naming that view.
        missingId:
        {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ll_clear_record;
            LinearLayout llClearRecord = ViewBindings.findChildViewById(rootView, id);
            if (llClearRecord == null) {
                // Example: if ll_clear_record is missing, the block exits before reaching this
                // check, so the message names ll_clear_record even if ll_restore_default_settings
                // is missing as well.
                break missingId;
            }

            id = R.id.ll_restore_default_settings;
            LinearLayout llRestoreDefaultSettings = ViewBindings.findChildViewById(rootView, id);
            if (llRestoreDefaultSettings == null) {
                break missingId;
            }

            // Reached only when all three lookups succeed; the root cast comes after them.
            return new ActivityResetBinding((LinearLayout) rootView, ivBack, llClearRecord,
                    llRestoreDefaultSettings);
        }
        // Resolves the integer id to its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
