/*
 * Binds the item_device_list layout, exposing its root a second time as bgLl alongside an
 * ImageView and two TextViews. All inflate paths end in bind. bind first casts the root to
 * LinearLayout for bgLl, then finds the three children by ID. The root and bgLl are the same
 * object, so changing bgLl's background or padding changes the root.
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

public final class ItemDeviceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bgLl;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final TextView tvConnectState;

  @NonNull
  public final TextView tvName;

  private ItemDeviceListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bgLl,
      @NonNull ImageView ivDevice, @NonNull TextView tvConnectState, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.bgLl = bgLl;
    this.ivDevice = ivDevice;
    this.tvConnectState = tvConnectState;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceListBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // bgLl is the root view itself, not a child lookup, so it can never be missing. This cast
      // runs before any lookup, so a root that is not a LinearLayout throws ClassCastException
      // before any missing-view check.
      LinearLayout bgLl = (LinearLayout) rootView;

      id = R.id.iv_device;
      // The lookups run in the order iv_device, tv_connect_state, tv_name. If tv_connect_state and
      // tv_name are both absent, the message names tv_connect_state.
      ImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.tv_connect_state;
      TextView tvConnectState = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectState == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemDeviceListBinding((LinearLayout) rootView, bgLl, ivDevice, tvConnectState,
          tvName);
    }
    // id holds the ID of the lookup that broke out, because each ID is assigned before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
