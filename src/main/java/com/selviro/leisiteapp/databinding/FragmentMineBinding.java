/*
 * Binds the views of R.layout.fragment_mine to typed, final fields. inflate builds the tree from
 * the layout and hands it to bind. bind fetches fifteen child views in a fixed order and stops at
 * the first one that is null, throwing a NullPointerException that carries that id's resource
 * name. When all are found it passes them to the private constructor, so each instance refers to
 * exactly one inflated tree and cannot be rebound.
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

import com.selviro.leisiteapp.R;

/**
 * Holds the views of the "mine" screen layout. Its root is a RelativeLayout.
 */
public final class FragmentMineBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to RelativeLayout; it contains every other field's view.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivAvtor;

    /**
     * llAbout through llStaffService are ten LinearLayout fields; this class attaches no listener
     * or content to them, it only stores them.
     */
    @NonNull
    public final LinearLayout llAbout;

    @NonNull
    public final LinearLayout llAgree;

    @NonNull
    public final LinearLayout llAppUpgrade;

    @NonNull
    public final LinearLayout llCenter;

    @NonNull
    public final LinearLayout llFeedback;

    @NonNull
    public final LinearLayout llLogout;

    @NonNull
    public final LinearLayout llOta;

    @NonNull
    public final LinearLayout llPrivacyPolicy;

    @NonNull
    public final LinearLayout llSetting;

    @NonNull
    public final LinearLayout llStaffService;

    /**
     * The four TextView fields are stored as found; no text is set here.
     */
    @NonNull
    public final TextView tvHint;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvOtaVersion;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private; bind is its only caller and passes views already checked for null, in field order,
     * since a swap among the ten LinearLayout parameters would still compile.
     */
    private FragmentMineBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAvtor,
                                @NonNull LinearLayout llAbout, @NonNull LinearLayout llAgree,
                                @NonNull LinearLayout llAppUpgrade, @NonNull LinearLayout llCenter,
                                @NonNull LinearLayout llFeedback, @NonNull LinearLayout llLogout,
                                @NonNull LinearLayout llOta, @NonNull LinearLayout llPrivacyPolicy,
                                @NonNull LinearLayout llSetting, @NonNull LinearLayout llStaffService,
                                @NonNull TextView tvHint, @NonNull TextView tvName, @NonNull TextView tvOtaVersion,
                                @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivAvtor = ivAvtor;
        this.llAbout = llAbout;
        this.llAgree = llAgree;
        this.llAppUpgrade = llAppUpgrade;
        this.llCenter = llCenter;
        this.llFeedback = llFeedback;
        this.llLogout = llLogout;
        this.llOta = llOta;
        this.llPrivacyPolicy = llPrivacyPolicy;
        this.llSetting = llSetting;
        this.llStaffService = llStaffService;
        this.tvHint = tvHint;
        this.tvName = tvName;
        this.tvOtaVersion = tvOtaVersion;
        this.tvTitle = tvTitle;
    }

    /**
     * Narrows ViewBinding.getRoot's View return type to RelativeLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach; the caller must place getRoot() in a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater only uses parent for layout params; the attach, if
        // asked for, happens through addView below.
        View root = inflater.inflate(R.layout.fragment_mine, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        // bind runs after the attach, so a missing id throws while the root is already inside
        // parent.
        return bind(root);
    }

    @NonNull
    public static FragmentMineBinding bind(@NonNull View rootView) {
        // Set before each lookup so the failure path knows which id was not found.
        int id;
        // Every break skips the return at the end of this block and falls through to the throw.
        // Example: if iv_avtor through ll_feedback are found but ll_logout is not, id is
        // R.id.ll_logout at the break.
        missingId:
        {
            id = R.id.iv_avtor;
            // Returns null when no child of rootView has the id; a view of another class under
            // this id throws ClassCastException on assignment instead.
            ImageView ivAvtor = ViewBindings.findChildViewById(rootView, id);
            if (ivAvtor == null) {
                break missingId;
            }

            id = R.id.ll_about;
            LinearLayout llAbout = ViewBindings.findChildViewById(rootView, id);
            if (llAbout == null) {
                break missingId;
            }

            id = R.id.ll_agree;
            LinearLayout llAgree = ViewBindings.findChildViewById(rootView, id);
            if (llAgree == null) {
                break missingId;
            }

            id = R.id.ll_app_upgrade;
            LinearLayout llAppUpgrade = ViewBindings.findChildViewById(rootView, id);
            if (llAppUpgrade == null) {
                break missingId;
            }

            id = R.id.ll_center;
            LinearLayout llCenter = ViewBindings.findChildViewById(rootView, id);
            if (llCenter == null) {
                break missingId;
            }

            id = R.id.ll_feedback;
            LinearLayout llFeedback = ViewBindings.findChildViewById(rootView, id);
            if (llFeedback == null) {
                break missingId;
            }

            id = R.id.ll_logout;
            LinearLayout llLogout = ViewBindings.findChildViewById(rootView, id);
            if (llLogout == null) {
                break missingId;
            }

            id = R.id.ll_ota;
            LinearLayout llOta = ViewBindings.findChildViewById(rootView, id);
            if (llOta == null) {
                break missingId;
            }

            id = R.id.ll_privacy_policy;
            LinearLayout llPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (llPrivacyPolicy == null) {
                break missingId;
            }

            id = R.id.ll_setting;
            LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
            if (llSetting == null) {
                break missingId;
            }

            id = R.id.ll_staff_service;
            LinearLayout llStaffService = ViewBindings.findChildViewById(rootView, id);
            if (llStaffService == null) {
                break missingId;
            }

            id = R.id.tv_hint;
            TextView tvHint = ViewBindings.findChildViewById(rootView, id);
            if (tvHint == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_ota_version;
            TextView tvOtaVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvOtaVersion == null) {
                break missingId;
            }

            id = R.id.tv_title;
            // Last required lookup; beyond it all fifteen locals are non-null.
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast of rootView happens only here, after all lookups, so a root that is not a
            // RelativeLayout throws ClassCastException only once every child was found.
            return new FragmentMineBinding((RelativeLayout) rootView, ivAvtor, llAbout, llAgree,
                    llAppUpgrade, llCenter, llFeedback, llLogout, llOta, llPrivacyPolicy, llSetting,
                    llStaffService, tvHint, tvName, tvOtaVersion, tvTitle);
        }
        // Resources.getResourceName turns the numeric id into its full name, or throws
        // NotFoundException if rootView's resources lack it.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing id in lookup order appears in the message, even if several views
        // are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
