/*
 * Gives typed access to the arrow, title and content views of the item_problem layout. Inflating
 * goes through the three-argument inflate, which hands the root to bind. bind resolves the three
 * children in a fixed order and builds an immutable binding, or throws on the first one that is
 * absent. A binding refers to exactly one inflated tree; inflating again yields a new binding with
 * new views.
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

public final class ItemProblemBinding implements ViewBinding {
    /**
     * Same object getRoot returns; its LinearLayout type is fixed by the cast in bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final TextView tvProblem;

    @NonNull
    public final TextView tvProblemContent;

    private ItemProblemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
                               @NonNull TextView tvProblem, @NonNull TextView tvProblemContent) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.tvProblem = tvProblem;
        this.tvProblemContent = tvProblemContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProblemBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload with no container; the root comes back detached and without parent
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProblemBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is deliberately left to the check below, so the inflater only uses parent for
        // layout params; a true flag with a null parent makes addView fail.
        View root = inflater.inflate(R.layout.item_problem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProblemBinding bind(@NonNull View rootView) {
        // Each step records the id being looked up so a missing view can be named in the error.
        int id;
        // Order is iv_arrow, then tv_problem, then tv_problem_content; for example, with the last
        // two both missing, the error names tv_problem only.
        missingId: {
            id = R.id.iv_arrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.tv_problem;
            TextView tvProblem = ViewBindings.findChildViewById(rootView, id);
            if (tvProblem == null) {
                break missingId;
            }

            id = R.id.tv_problem_content;
            TextView tvProblemContent = ViewBindings.findChildViewById(rootView, id);
            if (tvProblemContent == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root element is not a LinearLayout.
            return new ItemProblemBinding((LinearLayout) rootView, ivArrow, tvProblem,
                    tvProblemContent);
        }
        // id still holds the value set just before the failed lookup, because nothing after the
        // break changes it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
