/*
 * Gives typed access to the image and label views of the item_product_list layout. inflate creates
 * the views and delegates to bind, which finds the two children by id. If both are present it
 * returns an immutable binding; if not, it throws with the resource name of the first missing one.
 * Callers reach the whole row through getRoot.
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

public final class ItemProductListBinding implements ViewBinding {
    /**
     * The binding's root; getRoot returns it unchanged.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivProduct;

    @NonNull
    public final TextView tvProduct;

    private ItemProductListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivProduct,
                                   @NonNull TextView tvProduct) {
        this.rootView = rootView;
        this.ivProduct = ivProduct;
        this.tvProduct = tvProduct;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProductListBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root is detached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProductListBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; it is attached by the addView below when
        // requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_product_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProductListBinding bind(@NonNull View rootView) {
        // Each step records the id being looked up so a missing view can be named in the error.
        int id;
        // iv_product is checked before tv_product, so when both are missing the image id is the
        // one named.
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

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ItemProductListBinding((LinearLayout) rootView, ivProduct, tvProduct);
        }
        // Control reaches here only via a break, so id is the id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
