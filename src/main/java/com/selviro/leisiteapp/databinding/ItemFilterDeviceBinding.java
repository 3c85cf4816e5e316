/*
 * Binds the item_filter_device layout: a LinearLayout root that also serves as bgLl, plus an
 * ImageView and a TextView. bind reuses the root as bgLl, then looks up iv_device and tv_name by
 * ID before building the binding. The inflate overloads create the tree unattached and then hand
 * it to bind.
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

public final class ItemFilterDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bgLl;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final TextView tvName;

  private ItemFilterDeviceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bgLl,
      @NonNull ImageView ivDevice, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.bgLl = bgLl;
    this.ivDevice = ivDevice;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_filter_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterDeviceBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // bgLl is the same object as rootView. The cast runs before the lookups, so a root that is
      // not a LinearLayout throws ClassCastException even when the child views exist.
      LinearLayout bgLl = (LinearLayout) rootView;

      id = R.id.iv_device;
      ImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      // This lookup is reached only when iv_device was found. If both views are missing, the
      // message names iv_device.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemFilterDeviceBinding((LinearLayout) rootView, bgLl, ivDevice, tvName);
    }
    // id holds the ID of the failing lookup, since each ID is set before its lookup runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
