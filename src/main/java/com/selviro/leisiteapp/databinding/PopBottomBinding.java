/*
 * Gives typed access to the pop_bottom layout: three text entries and a plain View. inflate
 * creates the tree, optionally adds it to a parent, and hands the root to bind. bind resolves the
 * four children by id in field order. It returns an immutable binding, or throws naming the first
 * id that was absent. Callers add getRoot to a container to show the whole layout.
 */
package com.selviro.leisiteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selviro.leisiteapp.R;

public final class PopBottomBinding implements ViewBinding {
    /**
     * LinearLayout root; getRoot returns this same object.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvAlbum;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvPhotograph;

    /**
     * Typed as plain View, so whatever widget sits under the id view satisfies the lookup.
     */
    @NonNull
    public final View view;

    private PopBottomBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAlbum,
                             @NonNull TextView tvCancel, @NonNull TextView tvPhotograph,
                             @NonNull View view) {
        this.rootView = rootView;
        this.tvAlbum = tvAlbum;
        this.tvCancel = tvCancel;
        this.tvPhotograph = tvPhotograph;
        this.view = view;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopBottomBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is detached and has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopBottomBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater uses parent only for layout params; addView below attaches it and needs a
        // non-null parent when the flag is true.
        View root = inflater.inflate(R.layout.pop_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopBottomBinding bind(@NonNull View rootView) {
        // Each step records the id being looked up so a missing view can be named in the error.
        int id;
        // Checks run tv_album, tv_cancel, tv_photograph, view; if tv_cancel and view are both
        // missing, only tv_cancel is reported.
        missingId: {
            id = R.id.tv_album;
            TextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
            if (tvAlbum == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_photograph;
            TextView tvPhotograph = ViewBindings.findChildViewById(rootView, id);
            if (tvPhotograph == null) {
                break missingId;
            }

            // The last lookup; it only fails when nothing under this id exists below the root,
            // since any view type is accepted.
            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a LinearLayout.
            return new PopBottomBinding((LinearLayout) rootView, tvAlbum, tvCancel, tvPhotograph,
                    view);
        }
        // id keeps the value from the step that broke out, because nothing changes it after the
        // break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
