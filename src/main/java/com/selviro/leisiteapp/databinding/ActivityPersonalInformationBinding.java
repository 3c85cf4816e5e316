/*
 * Exposes the nine views of the personal information layout as final typed fields: a back
 * ImageView, five LinearLayout rows, a second ImageView and two TextViews. Callers get an instance
 * through inflate, which inflates the layout and hands its root to bind, or by calling bind on an
 * existing view. bind looks up each id in a fixed order and either builds the binding or throws
 * for the first id that is absent.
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
 * Binds R.layout.activity_personal_information, whose root must be a LinearLayout; all 9 child
 * views are required. tvAvtor is the avatar ImageView despite its prefix.
 */
public final class ActivityPersonalInformationBinding implements ViewBinding {
    /**
     * The object bind received, cast to LinearLayout; returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout llAvtor;

    @NonNull
    public final LinearLayout llNick;

    @NonNull
    public final LinearLayout llPhone;

    @NonNull
    public final LinearLayout llPsw;

    @NonNull
    public final LinearLayout llWriteOff;

    @NonNull
    public final ImageView tvAvtor;

    @NonNull
    public final TextView tvNick;

    @NonNull
    public final TextView tvPhone;

    /**
     * Private; bind checks each view for null before calling it, so no field is ever null.
     */
    private ActivityPersonalInformationBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivBack, @NonNull LinearLayout llAvtor, @NonNull LinearLayout llNick,
            @NonNull LinearLayout llPhone, @NonNull LinearLayout llPsw,
            @NonNull LinearLayout llWriteOff, @NonNull ImageView tvAvtor, @NonNull TextView tvNick,
            @NonNull TextView tvPhone) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.llAvtor = llAvtor;
        this.llNick = llNick;
        this.llPhone = llPhone;
        this.llPsw = llPsw;
        this.llWriteOff = llWriteOff;
        this.tvAvtor = tvAvtor;
        this.tvNick = tvNick;
        this.tvPhone = tvPhone;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPersonalInformationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPersonalInformationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand so that bind() gets the layout root, not the parent.
        View root = inflater.inflate(R.layout.activity_personal_information, parent, false);
        // When true, parent must be non-null since addView is called on it; parent is still passed
        // to inflate so the root's layout params match it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPersonalInformationBinding bind(@NonNull View rootView) {
        // Set to each id just before its lookup, so after a break it names the missing view.
        int id;
        // The first lookup that returns null leaves the block with id naming that view.
        missingId:
        {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ll_avtor;
            LinearLayout llAvtor = ViewBindings.findChildViewById(rootView, id);
            // Example: iv_back was found, but if ll_avtor is missing the search stops here and the
            // message names ll_avtor.
            if (llAvtor == null) {
                break missingId;
            }

            id = R.id.ll_nick;
            LinearLayout llNick = ViewBindings.findChildViewById(rootView, id);
            if (llNick == null) {
                break missingId;
            }

            id = R.id.ll_phone;
            LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
            if (llPhone == null) {
                break missingId;
            }

            id = R.id.ll_psw;
            LinearLayout llPsw = ViewBindings.findChildViewById(rootView, id);
            if (llPsw == null) {
                break missingId;
            }

            id = R.id.ll_write_off;
            LinearLayout llWriteOff = ViewBindings.findChildViewById(rootView, id);
            if (llWriteOff == null) {
                break missingId;
            }

            id = R.id.tv_avtor;
            // The lookup result is assigned to an ImageView, so if the layout gave tv_avtor a view
            // of another type this line throws ClassCastException instead of reaching the break.
            ImageView tvAvtor = ViewBindings.findChildViewById(rootView, id);
            if (tvAvtor == null) {
                break missingId;
            }

            id = R.id.tv_nick;
            TextView tvNick = ViewBindings.findChildViewById(rootView, id);
            if (tvNick == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            // Reached only after all nine lookups succeed; the root cast follows them and fails
            // for a non-LinearLayout root.
            return new ActivityPersonalInformationBinding((LinearLayout) rootView, ivBack, llAvtor,
                    llNick, llPhone, llPsw, llWriteOff, tvAvtor, tvNick, tvPhone);
        }
        // Turns the integer id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as a NullPointerException when the binding is built, before any field can be
        // read.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
