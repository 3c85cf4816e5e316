/*
 * Holds typed references to the six views of the activity_otaactivity layout: a back ImageView, a
 * ProgressBar, a RelativeLayout and three TextViews. inflate creates the view tree and passes its
 * root to bind, which looks each view up by id in a fixed order. When every lookup succeeds bind
 * returns a binding whose final fields never change; the first missing id ends the search with an
 * exception naming it.
 */
package com.selviro.leisiteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selviro.leisiteapp.R;

/**
 * Binds R.layout.activity_otaactivity, whose root must be a LinearLayout; all 6 child views are
 * required.
 */
public final class ActivityOtaactivityBinding implements ViewBinding {
    /**
     * Private root; getRoot returns this same LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ProgressBar pbUpgrade;

    @NonNull
    public final RelativeLayout rlUpgrade;

    @NonNull
    public final TextView tvUpgrade;

    @NonNull
    public final TextView tvUpgradeTitle;

    @NonNull
    public final TextView tvUpgradeVersion;

    /**
     * Reachable only from bind, so each argument has already been checked for null.
     */
    private ActivityOtaactivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
            @NonNull ProgressBar pbUpgrade, @NonNull RelativeLayout rlUpgrade,
            @NonNull TextView tvUpgrade, @NonNull TextView tvUpgradeTitle,
            @NonNull TextView tvUpgradeVersion) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.pbUpgrade = pbUpgrade;
        this.rlUpgrade = rlUpgrade;
        this.tvUpgrade = tvUpgrade;
        this.tvUpgradeTitle = tvUpgradeTitle;
        this.tvUpgradeVersion = tvUpgradeVersion;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOtaactivityBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, as for an activity's content view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOtaactivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand so that bind() gets the layout root, not the parent.
        View root = inflater.inflate(R.layout.activity_otaactivity, parent, false);
        // A non-null parent is required when this is true, because addView is called on it; the
        // parent is still given to inflate so layout params are built for it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOtaactivityBinding bind(@NonNull View rootView) {
        // Updated before each lookup so the failure path knows which id was missing.
        int id;
        // The first lookup that returns null leaves the block with id naming that view.
        missingId:
        {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.pb_upgrade;
            ProgressBar pbUpgrade = ViewBindings.findChildViewById(rootView, id);
            // Example: if pb_upgrade is absent while iv_back is present, the search stops here and
            // the thrown message names pb_upgrade.
            if (pbUpgrade == null) {
                break missingId;
            }

            id = R.id.rl_upgrade;
            RelativeLayout rlUpgrade = ViewBindings.findChildViewById(rootView, id);
            if (rlUpgrade == null) {
                break missingId;
            }

            id = R.id.tv_upgrade;
            TextView tvUpgrade = ViewBindings.findChildViewById(rootView, id);
            if (tvUpgrade == null) {
                break missingId;
            }

            id = R.id.tv_upgrade_title;
            TextView tvUpgradeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvUpgradeTitle == null) {
                break missingId;
            }

            id = R.id.tv_upgrade_version;
            TextView tvUpgradeVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvUpgradeVersion == null) {
                break missingId;
            }

            // Reached only when all six views were found; the root cast happens last and throws
            // ClassCastException for a non-LinearLayout root.
            return new ActivityOtaactivityBinding((LinearLayout) rootView, ivBack, pbUpgrade,
                    rlUpgrade, tvUpgrade, tvUpgradeTitle, tvUpgradeVersion);
        }
        // Resolves the numeric id to its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown during binding, so a layout missing one of these ids fails before any field is
        // used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
