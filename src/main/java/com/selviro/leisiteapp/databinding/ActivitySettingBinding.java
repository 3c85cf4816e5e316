/*
 * Turns an inflated settings layout into typed view references. inflate reads the layout without
 * attaching and passes its root to bind, which looks up each of the six views by id in a fixed
 * order and builds the binding only when every lookup succeeds. Callers use getRoot as the
 * screen's view and the public final fields for listeners, and these never change after
 * construction. A missing view stops bind with a NullPointerException naming the first absent id.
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
import com.suke.widget.SwitchButton;

/**
 * Binds R.layout.activity_setting, whose root must be a LinearLayout; all 6 child views are
 * required.
 */
public final class ActivitySettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout llAccountManager;

    @NonNull
    public final LinearLayout llClearCache;

    @NonNull
    public final LinearLayout llEditDeviceName;

    @NonNull
    public final LinearLayout llLanguageSwitch;

    @NonNull
    public final SwitchButton sbPopupWindow;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
            @NonNull LinearLayout llAccountManager, @NonNull LinearLayout llClearCache,
            @NonNull LinearLayout llEditDeviceName, @NonNull LinearLayout llLanguageSwitch,
            @NonNull SwitchButton sbPopupWindow) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.llAccountManager = llAccountManager;
        this.llClearCache = llClearCache;
        this.llEditDeviceName = llEditDeviceName;
        this.llLanguageSwitch = llLanguageSwitch;
        this.sbPopupWindow = sbPopupWindow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attaching, so the caller gets a detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand so that bind() gets the layout root, not the parent.
        View root = inflater.inflate(R.layout.activity_setting, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so the returned binding wraps the same root that now sits in
        // parent.
        return bind(root);
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View rootView) {
        int id;
        // The first lookup that returns null leaves the block with id naming that view.
        missingId:
        {
            // Example: if ll_clear_cache is absent, the first two lookups succeed and id is left
            // as R.id.ll_clear_cache at the break. The thrown message then ends with that id's
            // resource name.
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ll_account_manager;
            LinearLayout llAccountManager = ViewBindings.findChildViewById(rootView, id);
            if (llAccountManager == null) {
                break missingId;
            }

            id = R.id.ll_clear_cache;
            LinearLayout llClearCache = ViewBindings.findChildViewById(rootView, id);
            if (llClearCache == null) {
                break missingId;
            }

            id = R.id.ll_edit_device_name;
            LinearLayout llEditDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (llEditDeviceName == null) {
                break missingId;
            }

            id = R.id.ll_language_switch;
            LinearLayout llLanguageSwitch = ViewBindings.findChildViewById(rootView, id);
            if (llLanguageSwitch == null) {
                break missingId;
            }

            id = R.id.sb_popup_window;
            SwitchButton sbPopupWindow = ViewBindings.findChildViewById(rootView, id);
            if (sbPopupWindow == null) {
                break missingId;
            }

            // The cast expects a LinearLayout root; any other root type throws ClassCastException
            // here, after all six lookups have succeeded.
            return new ActivitySettingBinding((LinearLayout) rootView, ivBack, llAccountManager,
                    llClearCache, llEditDeviceName, llLanguageSwitch, sbPopupWindow);
        }
        // Reached only through a break. getResourceName turns the int id into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
