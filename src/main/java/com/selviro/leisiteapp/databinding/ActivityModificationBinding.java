/*
 * Gives typed access to the nine views of the modification layout: two EditTexts, three ImageViews
 * and four TextViews, held in final fields. Callers obtain an instance through inflate, which
 * inflates the layout and hands its root to bind, or by calling bind on an existing view. bind
 * looks up each view by id in a fixed order and either constructs the binding or throws, naming
 * the first id it could not find.
 */
package com.selviro.leisiteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selviro.leisiteapp.R;

/**
 * Binds R.layout.activity_modification, whose root must be a LinearLayout; all 9 child views are
 * required. One layout serves both the password change and the phone change form.
 */
public final class ActivityModificationBinding implements ViewBinding {
    /**
     * The same object bind received, cast to LinearLayout; getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etNewPsw;

    @NonNull
    public final EditText etOldPsw;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivNewPsw;

    @NonNull
    public final ImageView ivOldPsw;

    @NonNull
    public final TextView tvGetCode;

    @NonNull
    public final TextView tvOver;

    @NonNull
    public final TextView tvPswHint;

    @NonNull
    public final TextView tvTitle;

    /**
     * Only bind calls this, after checking that each argument is non-null.
     */
    private ActivityModificationBinding(@NonNull LinearLayout rootView, @NonNull EditText etNewPsw,
            @NonNull EditText etOldPsw, @NonNull ImageView ivBack, @NonNull ImageView ivNewPsw,
            @NonNull ImageView ivOldPsw, @NonNull TextView tvGetCode, @NonNull TextView tvOver,
            @NonNull TextView tvPswHint, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.etNewPsw = etNewPsw;
        this.etOldPsw = etOldPsw;
        this.ivBack = ivBack;
        this.ivNewPsw = ivNewPsw;
        this.ivOldPsw = ivOldPsw;
        this.tvGetCode = tvGetCode;
        this.tvOver = tvOver;
        this.tvPswHint = tvPswHint;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityModificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without a parent, so the root has no layout params from a
        // container until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityModificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand so that bind() gets the layout root, not the parent.
        View root = inflater.inflate(R.layout.activity_modification, parent, false);
        // With attachToParent true, parent must not be null because addView is called on it;
        // parent still goes to inflate with false so the root's layout params fit that parent
        // type.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityModificationBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup, so when the block is left early it holds the id that was
        // not found.
        int id;
        // The first lookup that returns null leaves the block with id naming that view.
        missingId:
        {
            id = R.id.et_new_psw;
            EditText etNewPsw = ViewBindings.findChildViewById(rootView, id);
            // Example: if et_new_psw is missing, the block exits here and the message names
            // et_new_psw even if other views are missing too.
            if (etNewPsw == null) {
                break missingId;
            }

            id = R.id.et_old_psw;
            EditText etOldPsw = ViewBindings.findChildViewById(rootView, id);
            if (etOldPsw == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_new_psw;
            ImageView ivNewPsw = ViewBindings.findChildViewById(rootView, id);
            if (ivNewPsw == null) {
                break missingId;
            }

            id = R.id.iv_old_psw;
            ImageView ivOldPsw = ViewBindings.findChildViewById(rootView, id);
            if (ivOldPsw == null) {
                break missingId;
            }

            id = R.id.tv_get_code;
            TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
            if (tvGetCode == null) {
                break missingId;
            }

            id = R.id.tv_over;
            TextView tvOver = ViewBindings.findChildViewById(rootView, id);
            if (tvOver == null) {
                break missingId;
            }

            id = R.id.tv_psw_hint;
            TextView tvPswHint = ViewBindings.findChildViewById(rootView, id);
            if (tvPswHint == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after all nine lookups succeed; the root cast can then throw
            // ClassCastException if the layout root is not a LinearLayout.
            return new ActivityModificationBinding((LinearLayout) rootView, etNewPsw, etOldPsw,
                    ivBack, ivNewPsw, ivOldPsw, tvGetCode, tvOver, tvPswHint, tvTitle);
        }
        // Converts the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown while binding when the layout lacks a view with this id, so the failure shows up
        // as soon as the binding is created.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
