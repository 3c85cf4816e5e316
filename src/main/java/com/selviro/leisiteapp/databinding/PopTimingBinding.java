/*
 * Binds pop_timing, holding a LinearLayout, two PickView children named for hour and minute, and
 * cancel and determine text views. inflate builds the tree and hands it to bind, which finds the
 * five children in order and only constructs the binding when none is missing, otherwise throwing
 * NullPointerException with the missing view's resource name.
 */
package com.selviro.leisiteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selviro.leisiteapp.R;
import com.selviro.leisiteapp.weight.PickView;

public final class PopTimingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ll;

  /**
   * findChildViewById is generic, so a view with this ID that is not a PickView would fail with
   * ClassCastException at the assignment in bind, not with the missing-view message.
   */
  @NonNull
  public final PickView pvHour;

  @NonNull
  public final PickView pvMinute;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDetermine;

  /**
   * Private; bind is the only caller and passes children already known to be non-null.
   */
  private PopTimingBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout ll,
      @NonNull PickView pvHour, @NonNull PickView pvMinute, @NonNull TextView tvCancel,
      @NonNull TextView tvDetermine) {
    this.rootView = rootView;
    this.ll = ll;
    this.pvHour = pvHour;
    this.pvMinute = pvMinute;
    this.tvCancel = tvCancel;
    this.tvDetermine = tvDetermine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopTimingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTimingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_timing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTimingBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for diagnostics: with both pv_hour and tv_cancel absent, the break happens at
    // pv_hour and only that ID is reported.
    missingId: {
      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.pv_hour;
      PickView pvHour = ViewBindings.findChildViewById(rootView, id);
      if (pvHour == null) {
        break missingId;
      }

      id = R.id.pv_minute;
      PickView pvMinute = ViewBindings.findChildViewById(rootView, id);
      if (pvMinute == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_determine;
      TextView tvDetermine = ViewBindings.findChildViewById(rootView, id);
      if (tvDetermine == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; any other root type throws ClassCastException.
      return new PopTimingBinding((RelativeLayout) rootView, ll, pvHour, pvMinute, tvCancel,
          tvDetermine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
