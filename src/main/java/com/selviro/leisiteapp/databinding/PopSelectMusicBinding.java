/*
 * Binds pop_select_music, exposing its RelativeLayout root and the RecyclerView inside it. Only
 * one child is looked up, so the missing-ID path can report only rv_music.
 */
package com.selviro.leisiteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selviro.leisiteapp.R;

public final class PopSelectMusicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind casts the root rather than searching for it, so rl and getRoot()
   * are interchangeable.
   */
  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RecyclerView rvMusic;

  private PopSelectMusicBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rl,
      @NonNull RecyclerView rvMusic) {
    this.rootView = rootView;
    this.rl = rl;
    this.rvMusic = rvMusic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSelectMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSelectMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_select_music, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here, since parent is
    // dereferenced without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSelectMusicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting the root directly means a root of another type throws ClassCastException before
      // any lookup, not the missing-view exception.
      RelativeLayout rl = (RelativeLayout) rootView;

      id = R.id.rv_music;
      RecyclerView rvMusic = ViewBindings.findChildViewById(rootView, id);
      if (rvMusic == null) {
        break missingId;
      }

      return new PopSelectMusicBinding((RelativeLayout) rootView, rl, rvMusic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
