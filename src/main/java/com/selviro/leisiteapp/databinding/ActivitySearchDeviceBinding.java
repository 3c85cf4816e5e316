/*
 * Gives typed access to the six views of the activity_search_device layout: three ImageViews, a
 * LinearLayout, a PAGView from the libpag library and a RecyclerView, all held in final fields.
 * inflate builds the view tree and passes its root to bind, which looks each id up in a fixed
 * order and either returns a binding or throws, naming the first id that is missing.
 */
package com.selviro.leisiteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selviro.leisiteapp.R;
import org.libpag.PAGView;

/**
 * Binds R.layout.activity_search_device, whose root must be a LinearLayout; all 6 child views are
 * required. pagAnim plays the search animation; ivLoad spins over it.
 */
public final class ActivitySearchDeviceBinding implements ViewBinding {
    /**
     * The object bind received, cast to LinearLayout; getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivLoad;

    @NonNull
    public final LinearLayout llSearchHint;

    @NonNull
    public final PAGView pagAnim;

    @NonNull
    public final RecyclerView rvDeviceList;

    /**
     * Private; bind calls it only after each view has been found.
     */
    private ActivitySearchDeviceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd,
            @NonNull ImageView ivBack, @NonNull ImageView ivLoad,
            @NonNull LinearLayout llSearchHint, @NonNull PAGView pagAnim,
            @NonNull RecyclerView rvDeviceList) {
        this.rootView = rootView;
        this.ivAdd = ivAdd;
        this.ivBack = ivBack;
        this.ivLoad = ivLoad;
        this.llSearchHint = llSearchHint;
        this.pagAnim = pagAnim;
        this.rvDeviceList = rvDeviceList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySearchDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand so that bind() gets the layout root, not the parent.
        View root = inflater.inflate(R.layout.activity_search_device, parent, false);
        // A non-null parent is needed when this is true, since addView is called on it; parent is
        // still given to inflate so the root gets matching layout params.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchDeviceBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, after a break, it names the view that was not found.
        int id;
        // The first lookup that returns null leaves the block with id naming that view.
        missingId:
        {
            id = R.id.iv_add;
            ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_load;
            ImageView ivLoad = ViewBindings.findChildViewById(rootView, id);
            if (ivLoad == null) {
                break missingId;
            }

            id = R.id.ll_search_hint;
            LinearLayout llSearchHint = ViewBindings.findChildViewById(rootView, id);
            if (llSearchHint == null) {
                break missingId;
            }

            id = R.id.pag_anim;
            // The PAGView is found like any other view, so the layout needs a PAGView with the id
            // pag_anim; example: if it is missing, the search stops here and the message names
            // pag_anim.
            PAGView pagAnim = ViewBindings.findChildViewById(rootView, id);
            if (pagAnim == null) {
                break missingId;
            }

            id = R.id.rv_device_list;
            RecyclerView rvDeviceList = ViewBindings.findChildViewById(rootView, id);
            if (rvDeviceList == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed; the cast then throws ClassCastException
            // for a non-LinearLayout root.
            return new ActivitySearchDeviceBinding((LinearLayout) rootView, ivAdd, ivBack, ivLoad,
                    llSearchHint, pagAnim, rvDeviceList);
        }
        // Turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown during binding, so a missing view is reported when the binding is created rather
        // than on first use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
