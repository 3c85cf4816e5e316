/*
 * Gives typed access to the three views of the activity_product_pecification_list layout, a search
 * EditText, a back ImageView and a RecyclerView, through final fields. inflate builds the view
 * tree and passes its root to bind, which looks up the three ids in order and either constructs
 * the binding or throws, naming the first missing id.
 */
package com.selviro.leisiteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selviro.leisiteapp.R;

/**
 * Binds R.layout.activity_product_pecification_list, whose root must be a LinearLayout; all 3
 * child views are required.
 */
public final class ActivityProductPecificationListBinding implements ViewBinding {
    /**
     * The object passed to bind, cast to LinearLayout; getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RecyclerView rvProduct;

    /**
     * Private; bind has already checked that each argument is non-null.
     */
    private ActivityProductPecificationListBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etSearch, @NonNull ImageView ivBack,
            @NonNull RecyclerView rvProduct) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.ivBack = ivBack;
        this.rvProduct = rvProduct;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityProductPecificationListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProductPecificationListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand so that bind() gets the layout root, not the parent.
        View root = inflater.inflate(R.layout.activity_product_pecification_list, parent, false);
        // With attachToParent true, parent must be non-null because addView is called on it;
        // passing parent to inflate still builds fitting layout params.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityProductPecificationListBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup so that, after a break, it names the view that was not
        // found.
        int id;
        // The first lookup that returns null leaves the block with id naming that view.
        missingId:
        {
            id = R.id.et_search;
            EditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.rv_product;
            RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
            // Example: if et_search and iv_back are present but rv_product is missing, the block
            // exits here and the message names rv_product.
            if (rvProduct == null) {
                break missingId;
            }

            // Reached only when all three views exist; the cast then throws ClassCastException for
            // a non-LinearLayout root.
            return new ActivityProductPecificationListBinding((LinearLayout) rootView, etSearch,
                    ivBack, rvProduct);
        }
        // Converts the id into its full resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
