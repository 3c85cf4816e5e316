/*
 * Gives typed access to the image and label views of the item_video layout, whose root is a
 * RelativeLayout. inflate builds the tree, optionally adds it to a parent, and delegates to bind.
 * bind finds both children by id, in order, and either builds an immutable binding or throws,
 * naming the first id it could not find.
 */
package com.selviro.leisiteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selviro.leisiteapp.R;

public final class ItemVideoBinding implements ViewBinding {
    /**
     * RelativeLayout root; getRoot returns this same object.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivProduct;

    @NonNull
    public final TextView tvProduct;

    private ItemVideoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivProduct,
                             @NonNull TextView tvProduct) {
        this.rootView = rootView;
        this.ivProduct = ivProduct;
        this.tvProduct = tvProduct;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent leaves the root detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params; addView below does the attaching and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVideoBinding bind(@NonNull View rootView) {
        // Each step records the id being looked up so a missing view can be named in the error.
        int id;
        // iv_product is checked first, so it is the id named if both views are absent.
        missingId: {
            id = R.id.iv_product;
            ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
            if (ivProduct == null) {
                break missingId;
            }

            id = R.id.tv_product;
            TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
            if (tvProduct == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a RelativeLayout and throws
            // ClassCastException otherwise.
            return new ItemVideoBinding((RelativeLayout) rootView, ivProduct, tvProduct);
        }
        // Only a break reaches here, so id holds the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
