/*
 * Gives typed access to the icon, address and name views of the item_search_device_list layout. An
 * inflate overload builds the tree, optionally adds it to a parent, and passes the root to bind.
 * bind resolves the three children in turn; the first null lookup skips construction and ends in
 * an exception naming that id. The fields are final, so a binding is fixed to one inflated tree.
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

public final class ItemSearchDeviceListBinding implements ViewBinding {
    /**
     * Root LinearLayout; the same object is returned by getRoot and holds the three child views
     * below.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivDevice;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvName;

    private ItemSearchDeviceListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDevice,
                                        @NonNull TextView tvAddress, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivDevice = ivDevice;
        this.tvAddress = tvAddress;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
        // Overload with no container, giving a detached root with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchDeviceListBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only for layout params and never attaches; attaching happens
        // below, and a true flag requires a non-null parent.
        View root = inflater.inflate(R.layout.item_search_device_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchDeviceListBinding bind(@NonNull View rootView) {
        // Each step records the id being looked up so a missing view can be named in the error.
        int id;
        // Checks run iv_device, tv_address, tv_name; if, say, only tv_name is missing, the first
        // two lookups succeed and the error names tv_name.
        missingId: {
            id = R.id.iv_device;
            ImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
            if (ivDevice == null) {
                break missingId;
            }

            id = R.id.tv_address;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // A root of any type other than LinearLayout makes this cast throw ClassCastException.
            return new ItemSearchDeviceListBinding((LinearLayout) rootView, ivDevice, tvAddress,
                    tvName);
        }
        // Every break follows an assignment to id, so id is the failed lookup when this line runs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
