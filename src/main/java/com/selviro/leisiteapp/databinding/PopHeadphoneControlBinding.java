/*
 * Gives typed access to the pop_headphone_control layout, which holds a PickView and a confirm
 * text view under a RelativeLayout root. inflate builds the tree, optionally adds it to a parent,
 * and delegates to bind. bind finds both children by id and returns an immutable binding, or
 * throws naming the first id not found.
 */
package com.selviro.leisiteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selviro.leisiteapp.R;
import com.selviro.leisiteapp.weight.PickView;

public final class PopHeadphoneControlBinding implements ViewBinding {
    /**
     * RelativeLayout root; getRoot returns this same object.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as the app's own PickView, so the view under pv_pick_view must be that class for bind
     * to succeed.
     */
    @NonNull
    public final PickView pvPickView;

    @NonNull
    public final TextView tvDetermine;

    private PopHeadphoneControlBinding(@NonNull RelativeLayout rootView,
                                       @NonNull PickView pvPickView, @NonNull TextView tvDetermine) {
        this.rootView = rootView;
        this.pvPickView = pvPickView;
        this.tvDetermine = tvDetermine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopHeadphoneControlBinding inflate(@NonNull LayoutInflater inflater) {
        // Overload with no container; the root is detached and has no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopHeadphoneControlBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed for layout params only; addView below attaches the root and needs a
        // non-null parent when the flag is true.
        View root = inflater.inflate(R.layout.pop_headphone_control, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopHeadphoneControlBinding bind(@NonNull View rootView) {
        // Each step records the id being looked up so a missing view can be named in the error.
        int id;
        // pv_pick_view is checked before tv_determine, so when both are missing the picker's id is
        // reported.
        missingId: {
            id = R.id.pv_pick_view;
            // The lookup result is cast to PickView at this call; a different view class under the
            // id throws ClassCastException instead of reaching the missing-view error.
            PickView pvPickView = ViewBindings.findChildViewById(rootView, id);
            if (pvPickView == null) {
                break missingId;
            }

            id = R.id.tv_determine;
            TextView tvDetermine = ViewBindings.findChildViewById(rootView, id);
            if (tvDetermine == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root element is not a RelativeLayout.
            return new PopHeadphoneControlBinding((RelativeLayout) rootView, pvPickView,
                    tvDetermine);
        }
        // id holds the value set just before the lookup that failed, since each break follows an
        // assignment to it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
