/*
 * Gives typed access to the fifteen child views of the fragment_eq_preset layout beneath a
 * LinearLayout root. The children are ten ImageViews, two LinearLayout containers, a RecyclerView
 * and two TextViews. The inflate overloads build the tree and pass its root to bind, which
 * resolves all fifteen children by id in a fixed order. On success it returns an instance whose
 * final fields are all non-null; at the first missing id it stops and throws a
 * NullPointerException naming that id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selviro.leisiteapp.R;

public final class FragmentEqPresetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAnim1;

  @NonNull
  public final ImageView ivAnim2;

  @NonNull
  public final ImageView ivTitleCustom;

  @NonNull
  public final ImageView ivTitlePreset;

  @NonNull
  public final LinearLayout llMode1;

  @NonNull
  public final LinearLayout llMode2;

  /**
   * Only the RecyclerView reference is held; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvAddMode;

  /**
   * Typed ImageView, like the other five tv_preset_mode fields, so bind requires the view with
   * this id to be an ImageView.
   */
  @NonNull
  public final ImageView tvPresetMode1;

  @NonNull
  public final ImageView tvPresetMode2;

  @NonNull
  public final ImageView tvPresetMode3;

  @NonNull
  public final ImageView tvPresetMode4;

  @NonNull
  public final ImageView tvPresetMode5;

  @NonNull
  public final ImageView tvPresetMode6;

  @NonNull
  public final TextView tvTitleCustom;

  @NonNull
  public final TextView tvTitlePreset;

  /**
   * Private; bind calls it only after all fifteen lookups returned non-null views, passing them in
   * the same order as they were looked up.
   */
  private FragmentEqPresetBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAnim1,
      @NonNull ImageView ivAnim2, @NonNull ImageView ivTitleCustom, @NonNull ImageView ivTitlePreset,
      @NonNull LinearLayout llMode1, @NonNull LinearLayout llMode2,
      @NonNull RecyclerView rvAddMode, @NonNull ImageView tvPresetMode1,
      @NonNull ImageView tvPresetMode2, @NonNull ImageView tvPresetMode3,
      @NonNull ImageView tvPresetMode4, @NonNull ImageView tvPresetMode5,
      @NonNull ImageView tvPresetMode6, @NonNull TextView tvTitleCustom,
      @NonNull TextView tvTitlePreset) {
    this.rootView = rootView;
    this.ivAnim1 = ivAnim1;
    this.ivAnim2 = ivAnim2;
    this.ivTitleCustom = ivTitleCustom;
    this.ivTitlePreset = ivTitlePreset;
    this.llMode1 = llMode1;
    this.llMode2 = llMode2;
    this.rvAddMode = rvAddMode;
    this.tvPresetMode1 = tvPresetMode1;
    this.tvPresetMode2 = tvPresetMode2;
    this.tvPresetMode3 = tvPresetMode3;
    this.tvPresetMode4 = tvPresetMode4;
    this.tvPresetMode5 = tvPresetMode5;
    this.tvPresetMode6 = tvPresetMode6;
    this.tvTitleCustom = tvTitleCustom;
    this.tvTitlePreset = tvTitlePreset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEqPresetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEqPresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the explicit addView below rather than by the inflater; passing
    // attachToParent true with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_eq_preset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEqPresetBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed null check jump straight to the error path with id still
    // set to the failing lookup; for example, if ll_mode2 is absent, the five lookups before it
    // succeed, id holds R.id.ll_mode2 and the nine lookups after it are skipped.
    missingId: {
      id = R.id.iv_anim1;
      ImageView ivAnim1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAnim1 == null) {
        break missingId;
      }

      id = R.id.iv_anim2;
      ImageView ivAnim2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAnim2 == null) {
        break missingId;
      }

      id = R.id.iv_title_custom;
      ImageView ivTitleCustom = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleCustom == null) {
        break missingId;
      }

      id = R.id.iv_title_preset;
      ImageView ivTitlePreset = ViewBindings.findChildViewById(rootView, id);
      if (ivTitlePreset == null) {
        break missingId;
      }

      id = R.id.ll_mode1;
      LinearLayout llMode1 = ViewBindings.findChildViewById(rootView, id);
      if (llMode1 == null) {
        break missingId;
      }

      id = R.id.ll_mode2;
      LinearLayout llMode2 = ViewBindings.findChildViewById(rootView, id);
      if (llMode2 == null) {
        break missingId;
      }

      id = R.id.rv_add_mode;
      // The generic return of findChildViewById takes this variable's type, so a view with this id
      // that is not a RecyclerView causes a ClassCastException rather than a null result.
      RecyclerView rvAddMode = ViewBindings.findChildViewById(rootView, id);
      if (rvAddMode == null) {
        break missingId;
      }

      id = R.id.tv_preset_mode1;
      ImageView tvPresetMode1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPresetMode1 == null) {
        break missingId;
      }

      id = R.id.tv_preset_mode2;
      ImageView tvPresetMode2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPresetMode2 == null) {
        break missingId;
      }

      id = R.id.tv_preset_mode3;
      ImageView tvPresetMode3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPresetMode3 == null) {
        break missingId;
      }

      id = R.id.tv_preset_mode4;
      ImageView tvPresetMode4 = ViewBindings.findChildViewById(rootView, id);
      if (tvPresetMode4 == null) {
        break missingId;
      }

      id = R.id.tv_preset_mode5;
      ImageView tvPresetMode5 = ViewBindings.findChildViewById(rootView, id);
      if (tvPresetMode5 == null) {
        break missingId;
      }

      id = R.id.tv_preset_mode6;
      ImageView tvPresetMode6 = ViewBindings.findChildViewById(rootView, id);
      if (tvPresetMode6 == null) {
        break missingId;
      }

      id = R.id.tv_title_custom;
      TextView tvTitleCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCustom == null) {
        break missingId;
      }

      id = R.id.tv_title_preset;
      TextView tvTitlePreset = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePreset == null) {
        break missingId;
      }

      // The root is cast only after every child was found; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new FragmentEqPresetBinding((LinearLayout) rootView, ivAnim1, ivAnim2, ivTitleCustom,
          ivTitlePreset, llMode1, llMode2, rvAddMode, tvPresetMode1, tvPresetMode2, tvPresetMode3,
          tvPresetMode4, tvPresetMode5, tvPresetMode6, tvTitleCustom, tvTitlePreset);
    }
    // Resolves the stored id into its resource name for the message, ending in id/ll_mode2 in the
    // case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
