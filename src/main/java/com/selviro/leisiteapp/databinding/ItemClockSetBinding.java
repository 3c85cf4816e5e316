/*
 * Wraps the item_clock_set layout, a RelativeLayout root holding one TextView exposed as tvTime.
 * inflate creates the tree unattached and hands it to bind. bind then looks up tvTime by ID and
 * builds the binding, or throws an exception naming tv_time if the view is absent.
 */
package com.selviro.leisiteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selviro.leisiteapp.R;

public final class ItemClockSetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvTime;

  private ItemClockSetBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClockSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClockSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns only the root because attachToRoot is false. The addView call below does the
    // optional attaching.
    View root = inflater.inflate(R.layout.item_clock_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClockSetBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, unlike most item layouts bound in this package, which
      // use LinearLayout; any other root type throws ClassCastException.
      return new ItemClockSetBinding((RelativeLayout) rootView, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
