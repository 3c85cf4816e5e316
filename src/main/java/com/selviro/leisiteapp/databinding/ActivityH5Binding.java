/*
 * Wraps the activity_h5 layout and hands out its three child views as final typed fields. Both
 * inflate methods end in bind, which checks the ids in order. It throws a NullPointerException
 * with the resource name of the first missing one.
 */
package com.selviro.leisiteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selviro.leisiteapp.R;

/**
 * Binds R.layout.activity_h5, whose root must be a LinearLayout; all 3 child views are required.
 */
public final class ActivityH5Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final WebView wb;

    private ActivityH5Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
            @NonNull TextView tvTitle, @NonNull WebView wb) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.wb = wb;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityH5Binding inflate(@NonNull LayoutInflater inflater) {
        // Creates a detached tree with no parent and no attachment, so the XML root's layout_
        // attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityH5Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand so that bind() gets the layout root, not the parent.
        View root = inflater.inflate(R.layout.activity_h5, parent, false);
        // A true attachToParent needs a non-null parent for this addView call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityH5Binding bind(@NonNull View rootView) {
        int id;
        // The first lookup that returns null leaves the block with id naming that view.
        missingId:
        {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The field wb is typed WebView. A view of another class under R.id.wb throws
            // ClassCastException at this assignment rather than reaching the null check.
            id = R.id.wb;
            WebView wb = ViewBindings.findChildViewById(rootView, id);
            if (wb == null) {
                break missingId;
            }

            // The root cast comes last, so a non-LinearLayout root is only detected after all
            // three children were found.
            return new ActivityH5Binding((LinearLayout) rootView, ivBack, tvTitle, wb);
        }
        // Runs only after a break. With R.id.tv_title absent, id still holds that id and the
        // message ends in id/tv_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
