/*
 * Binds view_map_marker, exposing an ImageView and a TextView under a LinearLayout root. Both
 * inflate overloads end in bind, which looks up the two children and throws NullPointerException
 * naming the first one absent, so a returned binding always holds both views.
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

/**
 * Binds view_map_marker, whose root is a LinearLayout; getRoot() returns that type.
 */
public final class ViewMapMarkerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null for the binding's lifetime because bind refuses to construct an instance without it.
   */
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvName;

  private ViewMapMarkerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMapMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is never attached by the inflater; it is added to parent only when attachToParent is
   * true, which then requires parent to be non-null.
   */
  @NonNull
  public static ViewMapMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_map_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMapMarkerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // A root of any other type fails here with ClassCastException, after both child lookups have
      // already succeeded.
      return new ViewMapMarkerBinding((LinearLayout) rootView, ivImage, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
