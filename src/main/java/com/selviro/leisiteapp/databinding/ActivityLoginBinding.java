/*
 * Binds the activity_login layout to 26 final, non-null fields: three EditTexts, five ImageViews,
 * two plain Views, three LinearLayouts and thirteen TextViews. Both inflate overloads end in bind,
 * which looks up all 26 ids under the root in alphabetical order. It throws a NullPointerException
 * with the resource name of the first id not found. Only when every lookup succeeds does it cast
 * the root to ScrollView and call the private constructor, which stores each view once.
 */
package com.selviro.leisiteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selviro.leisiteapp.R;

/**
 * Binds R.layout.activity_login, whose root must be a ScrollView; all 26 child views are required.
 * One layout serves password login, code login and register; the activity shows and hides the rows
 * for each mode.
 */
public final class ActivityLoginBinding implements ViewBinding {
    /**
     * Stored privately and returned by getRoot typed as ScrollView, so callers can use ScrollView
     * methods without a cast.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final EditText etNumber;

    @NonNull
    public final EditText etPsw;

    @NonNull
    public final EditText etVcode;

    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final ImageView ivPolicy;

    @NonNull
    public final ImageView ivPsw;

    /**
     * linePsw and lineVcode are typed as plain View, so any kind of view under their ids satisfies
     * the binding; only a missing view fails.
     */
    @NonNull
    public final View linePsw;

    @NonNull
    public final View lineVcode;

    @NonNull
    public final LinearLayout llOther;

    @NonNull
    public final LinearLayout llPsw;

    @NonNull
    public final LinearLayout llVcode;

    /**
     * loginQq and loginWechat break the two-letter prefix pattern of the other fields, so they
     * sort between ll_vcode and tv_account in the lookup order.
     */
    @NonNull
    public final ImageView loginQq;

    @NonNull
    public final ImageView loginWechat;

    @NonNull
    public final TextView tvAccount;

    @NonNull
    public final TextView tvForgetPsw;

    @NonNull
    public final TextView tvGuestMode;

    @NonNull
    public final TextView tvLogin;

    @NonNull
    public final TextView tvLoginNote;

    @NonNull
    public final TextView tvLoginPsw;

    @NonNull
    public final TextView tvPrivacyPolicy;

    @NonNull
    public final TextView tvPsw;

    @NonNull
    public final TextView tvRegister;

    @NonNull
    public final TextView tvRegisterTip;

    @NonNull
    public final TextView tvSendVcode;

    @NonNull
    public final TextView tvServiceAgreement;

    @NonNull
    public final TextView tvVcode;

    /**
     * Takes 26 views in the order bind passes them, which is the field order. Several neighbours
     * share a type, such as tvPsw and tvRegister, so a swap would still compile and bind the wrong
     * view to a field.
     */
    private ActivityLoginBinding(@NonNull ScrollView rootView, @NonNull EditText etNumber,
            @NonNull EditText etPsw, @NonNull EditText etVcode, @NonNull ImageView ivClear,
            @NonNull ImageView ivPolicy, @NonNull ImageView ivPsw, @NonNull View linePsw,
            @NonNull View lineVcode, @NonNull LinearLayout llOther, @NonNull LinearLayout llPsw,
            @NonNull LinearLayout llVcode, @NonNull ImageView loginQq,
            @NonNull ImageView loginWechat, @NonNull TextView tvAccount,
            @NonNull TextView tvForgetPsw, @NonNull TextView tvGuestMode, @NonNull TextView tvLogin,
            @NonNull TextView tvLoginNote, @NonNull TextView tvLoginPsw,
            @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvPsw,
            @NonNull TextView tvRegister, @NonNull TextView tvRegisterTip,
            @NonNull TextView tvSendVcode, @NonNull TextView tvServiceAgreement,
            @NonNull TextView tvVcode) {
        // Each assignment stores one reference; the fields are final, so a binding keeps these
        // views for its lifetime.
        this.rootView = rootView;
        this.etNumber = etNumber;
        this.etPsw = etPsw;
        this.etVcode = etVcode;
        this.ivClear = ivClear;
        this.ivPolicy = ivPolicy;
        this.ivPsw = ivPsw;
        this.linePsw = linePsw;
        this.lineVcode = lineVcode;
        this.llOther = llOther;
        this.llPsw = llPsw;
        this.llVcode = llVcode;
        this.loginQq = loginQq;
        this.loginWechat = loginWechat;
        this.tvAccount = tvAccount;
        this.tvForgetPsw = tvForgetPsw;
        this.tvGuestMode = tvGuestMode;
        this.tvLogin = tvLogin;
        this.tvLoginNote = tvLoginNote;
        this.tvLoginPsw = tvLoginPsw;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvPsw = tvPsw;
        this.tvRegister = tvRegister;
        this.tvRegisterTip = tvRegisterTip;
        this.tvSendVcode = tvSendVcode;
        this.tvServiceAgreement = tvServiceAgreement;
        this.tvVcode = tvVcode;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment, so the XML root's layout_
        // attributes are not applied as LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand so that bind() gets the layout root, not the parent.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        // attachToParent true needs a non-null parent. inflate itself was told not to attach, so
        // this is the only addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        int id;
        // The first lookup that returns null leaves the block with id naming that view.
        missingId:
        {
            // Twenty-six lookups follow in alphabetical order of id name. With both iv_policy and
            // tv_vcode absent, the break happens at iv_policy, the fifth lookup, and the last 21
            // are skipped.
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

            id = R.id.et_vcode;
            EditText etVcode = ViewBindings.findChildViewById(rootView, id);
            if (etVcode == null) {
                break missingId;
            }

            id = R.id.iv_clear;
            ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
            if (ivClear == null) {
                break missingId;
            }

            id = R.id.iv_policy;
            ImageView ivPolicy = ViewBindings.findChildViewById(rootView, id);
            if (ivPolicy == null) {
                break missingId;
            }

            id = R.id.iv_psw;
            ImageView ivPsw = ViewBindings.findChildViewById(rootView, id);
            if (ivPsw == null) {
                break missingId;
            }

            // Unlike its typed neighbours, this assignment has no narrowing cast, so the only
            // failure it can cause is the null break.
            id = R.id.line_psw;
            View linePsw = ViewBindings.findChildViewById(rootView, id);
            if (linePsw == null) {
                break missingId;
            }

            id = R.id.line_vcode;
            View lineVcode = ViewBindings.findChildViewById(rootView, id);
            if (lineVcode == null) {
                break missingId;
            }

            id = R.id.ll_other;
            LinearLayout llOther = ViewBindings.findChildViewById(rootView, id);
            if (llOther == null) {
                break missingId;
            }

            id = R.id.ll_psw;
            LinearLayout llPsw = ViewBindings.findChildViewById(rootView, id);
            if (llPsw == null) {
                break missingId;
            }

            id = R.id.ll_vcode;
            LinearLayout llVcode = ViewBindings.findChildViewById(rootView, id);
            if (llVcode == null) {
                break missingId;
            }

            // login_qq and login_wechat are both ImageViews. A layout that declares either as
            // another view class throws ClassCastException at its assignment.
            id = R.id.login_qq;
            ImageView loginQq = ViewBindings.findChildViewById(rootView, id);
            if (loginQq == null) {
                break missingId;
            }

            id = R.id.login_wechat;
            ImageView loginWechat = ViewBindings.findChildViewById(rootView, id);
            if (loginWechat == null) {
                break missingId;
            }

            id = R.id.tv_account;
            TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvAccount == null) {
                break missingId;
            }

            id = R.id.tv_forget_psw;
            TextView tvForgetPsw = ViewBindings.findChildViewById(rootView, id);
            if (tvForgetPsw == null) {
                break missingId;
            }

            id = R.id.tv_guest_mode;
            TextView tvGuestMode = ViewBindings.findChildViewById(rootView, id);
            if (tvGuestMode == null) {
                break missingId;
            }

            // tv_login is the eighteenth lookup. R.id holds one constant per id name, so this
            // searches for the same int as the tv_login lookup in ActivityForgetPswBinding.
            id = R.id.tv_login;
            TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvLogin == null) {
                break missingId;
            }

            id = R.id.tv_login_note;
            TextView tvLoginNote = ViewBindings.findChildViewById(rootView, id);
            if (tvLoginNote == null) {
                break missingId;
            }

            id = R.id.tv_login_psw;
            TextView tvLoginPsw = ViewBindings.findChildViewById(rootView, id);
            if (tvLoginPsw == null) {
                break missingId;
            }

            id = R.id.tv_privacy_policy;
            TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacyPolicy == null) {
                break missingId;
            }

            id = R.id.tv_psw;
            TextView tvPsw = ViewBindings.findChildViewById(rootView, id);
            if (tvPsw == null) {
                break missingId;
            }

            // tv_register and tv_register_tip are separate ids. The shorter name sorts first, so
            // tv_register is checked before tv_register_tip.
            id = R.id.tv_register;
            TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
            if (tvRegister == null) {
                break missingId;
            }

            id = R.id.tv_register_tip;
            TextView tvRegisterTip = ViewBindings.findChildViewById(rootView, id);
            if (tvRegisterTip == null) {
                break missingId;
            }

            id = R.id.tv_send_vcode;
            TextView tvSendVcode = ViewBindings.findChildViewById(rootView, id);
            if (tvSendVcode == null) {
                break missingId;
            }

            id = R.id.tv_service_agreement;
            TextView tvServiceAgreement = ViewBindings.findChildViewById(rootView, id);
            if (tvServiceAgreement == null) {
                break missingId;
            }

            // This is the last lookup, and tv_vcode sorts after tv_service_agreement. It is
            // reported only when all 25 earlier views exist.
            id = R.id.tv_vcode;
            TextView tvVcode = ViewBindings.findChildViewById(rootView, id);
            if (tvVcode == null) {
                break missingId;
            }

            // Reached with all 26 children found, but the ScrollView cast can still throw
            // ClassCastException if the root is of another class.
            return new ActivityLoginBinding((ScrollView) rootView, etNumber, etPsw, etVcode,
                    ivClear, ivPolicy, ivPsw, linePsw, lineVcode, llOther, llPsw, llVcode, loginQq,
                    loginWechat, tvAccount, tvForgetPsw, tvGuestMode, tvLogin, tvLoginNote,
                    tvLoginPsw, tvPrivacyPolicy, tvPsw, tvRegister, tvRegisterTip, tvSendVcode,
                    tvServiceAgreement, tvVcode);
        }
        // Only a break gets here. id names the failing lookup, so a layout lacking tv_guest_mode
        // yields a message ending in id/tv_guest_mode, even when later ids are also missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
