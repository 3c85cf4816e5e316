/*
 * Supplies typed, non-null references to the nine child views of the activity_forget_psw layout:
 * four EditTexts, three ImageViews and two TextViews. inflate creates the tree without attaching
 * it, optionally adds it to a parent by hand, then passes the root to bind. bind resolves the ids
 * one by one. It either builds the binding through its private constructor or throws a
 * NullPointerException naming the first id it could not find.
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
 * Binds R.layout.activity_forget_psw, whose root must be a LinearLayout; all 9 child views are
 * required.
 */
public final class ActivityForgetPswBinding implements ViewBinding {
    /**
     * Held privately; getRoot returns it typed as LinearLayout, which is also the type bind casts
     * the root to.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etNumber;

    @NonNull
    public final EditText etPsw;

    @NonNull
    public final EditText etPsw2;

    @NonNull
    public final EditText etVcode;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivPsw;

    @NonNull
    public final ImageView ivPsw2;

    @NonNull
    public final TextView tvLogin;

    @NonNull
    public final TextView tvSendVcode;

    /**
     * Parameter order matches the field order and the order of the lookups in bind. The
     * constructor only stores the references and checks nothing itself.
     */
    private ActivityForgetPswBinding(@NonNull LinearLayout rootView, @NonNull EditText etNumber,
            @NonNull EditText etPsw, @NonNull EditText etPsw2, @NonNull EditText etVcode,
            @NonNull ImageView ivBack, @NonNull ImageView ivPsw, @NonNull ImageView ivPsw2,
            @NonNull TextView tvLogin, @NonNull TextView tvSendVcode) {
        this.rootView = rootView;
        this.etNumber = etNumber;
        this.etPsw = etPsw;
        this.etPsw2 = etPsw2;
        this.etVcode = etVcode;
        this.ivBack = ivBack;
        this.ivPsw = ivPsw;
        this.ivPsw2 = ivPsw2;
        this.tvLogin = tvLogin;
        this.tvSendVcode = tvSendVcode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityForgetPswBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with no attachment returns a detached tree whose root's layout_ attributes
        // were not turned into LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityForgetPswBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand so that bind() gets the layout root, not the parent.
        View root = inflater.inflate(R.layout.activity_forget_psw, parent, false);
        // parent may be null only while attachToParent is false; otherwise addView is called on
        // null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityForgetPswBinding bind(@NonNull View rootView) {
        int id;
        // The first lookup that returns null leaves the block with id naming that view.
        missingId:
        {
            // The nine lookups follow alphabetical order of the id names, from et_number to
            // tv_send_vcode. This fixes which id the exception names when more than one view is
            // absent.
            id = R.id.et_number;
            EditText etNumber = ViewBindings.findChildViewById(rootView, id);
            if (etNumber == null) {
                break missingId;
            }

            id = R.id.et_psw;
            EditText etPsw = ViewBindings.findChildViewById(rootView, id);
            if (etPsw == null) {
                break missingId;
            }

            // et_psw and et_psw2 are looked up separately, and the shorter name sorts first. A
            // layout with only one of them still fails, at whichever of the two is missing.
            id = R.id.et_psw2;
            EditText etPsw2 = ViewBindings.findChildViewById(rootView, id);
            if (etPsw2 == null) {
                break missingId;
            }

            id = R.id.et_vcode;
            EditText etVcode = ViewBindings.findChildViewById(rootView, id);
            if (etVcode == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_psw;
            ImageView ivPsw = ViewBindings.findChildViewById(rootView, id);
            if (ivPsw == null) {
                break missingId;
            }

            id = R.id.iv_psw2;
            ImageView ivPsw2 = ViewBindings.findChildViewById(rootView, id);
            if (ivPsw2 == null) {
                break missingId;
            }

            id = R.id.tv_login;
            TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvLogin == null) {
                break missingId;
            }

            id = R.id.tv_send_vcode;
            TextView tvSendVcode = ViewBindings.findChildViewById(rootView, id);
            if (tvSendVcode == null) {
                break missingId;
            }

            // A root that is not a LinearLayout survives the nine lookups and fails only at this
            // cast, with ClassCastException.
            return new ActivityForgetPswBinding((LinearLayout) rootView, etNumber, etPsw, etPsw2,
                    etVcode, ivBack, ivPsw, ivPsw2, tvLogin, tvSendVcode);
        }
        // id still holds the id whose lookup returned null, so for a layout without tv_login the
        // message ends in id/tv_login.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
