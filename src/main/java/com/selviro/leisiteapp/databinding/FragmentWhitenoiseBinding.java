/*
 * Holds typed references to the six child views of the fragment_whitenoise layout, whose root is a
 * RelativeLayout. Both inflate overloads pass the freshly inflated root to bind. bind finds each
 * child by ID and only then calls the private constructor, so an instance never has a null field.
 * A missing ID ends binding with a NullPointerException that names that resource.
 */
package com.selviro.leisiteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selviro.leisiteapp.R;

public final class FragmentWhitenoiseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivMusicState;

  @NonNull
  public final LinearLayout llClock;

  @NonNull
  public final LinearLayout llMusic;

  @NonNull
  public final LinearLayout llTiming;

  @NonNull
  public final TextView tvMusicName;

  /**
   * Only bind calls this, after every lookup has succeeded; it stores the references as given.
   */
  private FragmentWhitenoiseBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivMusicState, @NonNull LinearLayout llClock, @NonNull LinearLayout llMusic,
      @NonNull LinearLayout llTiming, @NonNull TextView tvMusicName) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivMusicState = ivMusicState;
    this.llClock = llClock;
    this.llMusic = llMusic;
    this.llTiming = llTiming;
    this.tvMusicName = tvMusicName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWhitenoiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWhitenoiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root and not parent. parent
    // only supplies LayoutParams, and the next lines do the attaching when it is requested.
    View root = inflater.inflate(R.layout.fragment_whitenoise, parent, false);
    // If the flag is true and parent is null, the call to addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWhitenoiseBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // The order of the lookups decides which ID is reported. If iv_music_state and ll_timing are
      // both missing, iv_music_state is the one named.
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_music_state;
      ImageView ivMusicState = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicState == null) {
        break missingId;
      }

      id = R.id.ll_clock;
      LinearLayout llClock = ViewBindings.findChildViewById(rootView, id);
      if (llClock == null) {
        break missingId;
      }

      id = R.id.ll_music;
      LinearLayout llMusic = ViewBindings.findChildViewById(rootView, id);
      if (llMusic == null) {
        break missingId;
      }

      id = R.id.ll_timing;
      LinearLayout llTiming = ViewBindings.findChildViewById(rootView, id);
      if (llTiming == null) {
        break missingId;
      }

      id = R.id.tv_music_name;
      TextView tvMusicName = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicName == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout. A root of any other type throws ClassCastException here,
      // after the six lookups have passed.
      return new FragmentWhitenoiseBinding((RelativeLayout) rootView, ivBg, ivMusicState, llClock,
          llMusic, llTiming, tvMusicName);
    }
    // id holds the ID of the failing lookup, because each ID is assigned before its lookup runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
