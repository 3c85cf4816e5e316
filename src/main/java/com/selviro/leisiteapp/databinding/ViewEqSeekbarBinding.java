/*
 * Binds view_eq_seekbar, whose RelativeLayout root holds two LinearLayouts and ten
 * VerticalRangeSeekBar widgets from an external library. inflate creates the tree and bind
 * resolves every child by ID before constructing the binding, so all twelve public fields are
 * non-null once an instance exists. Children are looked up and passed in the lexical order of
 * their IDs, so seekbar_10 comes right after seekbar_1.
 */
package com.selviro.leisiteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaygoo.widget.VerticalRangeSeekBar;
import com.selviro.leisiteapp.R;

public final class ViewEqSeekbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutDb;

  @NonNull
  public final LinearLayout layoutSeekbar;

  /**
   * The numbered fields are declared in lexical order, 1, 10, then 2 through 9; code that needs
   * the bars in numeric order must list them explicitly as seekbar1, seekbar2 up to seekbar10.
   */
  @NonNull
  public final VerticalRangeSeekBar seekbar1;

  @NonNull
  public final VerticalRangeSeekBar seekbar10;

  @NonNull
  public final VerticalRangeSeekBar seekbar2;

  @NonNull
  public final VerticalRangeSeekBar seekbar3;

  @NonNull
  public final VerticalRangeSeekBar seekbar4;

  @NonNull
  public final VerticalRangeSeekBar seekbar5;

  @NonNull
  public final VerticalRangeSeekBar seekbar6;

  @NonNull
  public final VerticalRangeSeekBar seekbar7;

  @NonNull
  public final VerticalRangeSeekBar seekbar8;

  @NonNull
  public final VerticalRangeSeekBar seekbar9;

  /**
   * Arguments follow the same 1, 10, 2 to 9 order, and all ten share one type, so a positional
   * call assuming numeric order would compile yet swap bars; bind is the only caller.
   */
  private ViewEqSeekbarBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout layoutDb,
      @NonNull LinearLayout layoutSeekbar, @NonNull VerticalRangeSeekBar seekbar1,
      @NonNull VerticalRangeSeekBar seekbar10, @NonNull VerticalRangeSeekBar seekbar2,
      @NonNull VerticalRangeSeekBar seekbar3, @NonNull VerticalRangeSeekBar seekbar4,
      @NonNull VerticalRangeSeekBar seekbar5, @NonNull VerticalRangeSeekBar seekbar6,
      @NonNull VerticalRangeSeekBar seekbar7, @NonNull VerticalRangeSeekBar seekbar8,
      @NonNull VerticalRangeSeekBar seekbar9) {
    this.rootView = rootView;
    this.layoutDb = layoutDb;
    this.layoutSeekbar = layoutSeekbar;
    this.seekbar1 = seekbar1;
    this.seekbar10 = seekbar10;
    this.seekbar2 = seekbar2;
    this.seekbar3 = seekbar3;
    this.seekbar4 = seekbar4;
    this.seekbar5 = seekbar5;
    this.seekbar6 = seekbar6;
    this.seekbar7 = seekbar7;
    this.seekbar8 = seekbar8;
    this.seekbar9 = seekbar9;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEqSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false and adding the root manually keeps one path into bind
   * whether or not the caller attaches; a null parent with attachToParent true is dereferenced and
   * throws.
   */
  @NonNull
  public static ViewEqSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_eq_seekbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEqSeekbarBinding bind(@NonNull View rootView) {
    int id;
    // Twelve lookups share one exit: id is reassigned before each, so on failure it names the
    // first child not found.
    missingId: {
      id = R.id.layout_db;
      LinearLayout layoutDb = ViewBindings.findChildViewById(rootView, id);
      if (layoutDb == null) {
        break missingId;
      }

      id = R.id.layout_seekbar;
      LinearLayout layoutSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeekbar == null) {
        break missingId;
      }

      id = R.id.seekbar_1;
      VerticalRangeSeekBar seekbar1 = ViewBindings.findChildViewById(rootView, id);
      if (seekbar1 == null) {
        break missingId;
      }

      // Checked second, before seekbar_2: if seekbar_10 and seekbar_2 are both missing, the
      // exception reports seekbar_10.
      id = R.id.seekbar_10;
      VerticalRangeSeekBar seekbar10 = ViewBindings.findChildViewById(rootView, id);
      if (seekbar10 == null) {
        break missingId;
      }

      id = R.id.seekbar_2;
      VerticalRangeSeekBar seekbar2 = ViewBindings.findChildViewById(rootView, id);
      if (seekbar2 == null) {
        break missingId;
      }

      id = R.id.seekbar_3;
      VerticalRangeSeekBar seekbar3 = ViewBindings.findChildViewById(rootView, id);
      if (seekbar3 == null) {
        break missingId;
      }

      id = R.id.seekbar_4;
      VerticalRangeSeekBar seekbar4 = ViewBindings.findChildViewById(rootView, id);
      if (seekbar4 == null) {
        break missingId;
      }

      id = R.id.seekbar_5;
      VerticalRangeSeekBar seekbar5 = ViewBindings.findChildViewById(rootView, id);
      if (seekbar5 == null) {
        break missingId;
      }

      id = R.id.seekbar_6;
      VerticalRangeSeekBar seekbar6 = ViewBindings.findChildViewById(rootView, id);
      if (seekbar6 == null) {
        break missingId;
      }

      id = R.id.seekbar_7;
      VerticalRangeSeekBar seekbar7 = ViewBindings.findChildViewById(rootView, id);
      if (seekbar7 == null) {
        break missingId;
      }

      id = R.id.seekbar_8;
      VerticalRangeSeekBar seekbar8 = ViewBindings.findChildViewById(rootView, id);
      if (seekbar8 == null) {
        break missingId;
      }

      id = R.id.seekbar_9;
      VerticalRangeSeekBar seekbar9 = ViewBindings.findChildViewById(rootView, id);
      if (seekbar9 == null) {
        break missingId;
      }

      // Arguments match the constructor's lexical order position for position; reordering one side
      // without the other would put bars in the wrong fields without a compile error.
      return new ViewEqSeekbarBinding((RelativeLayout) rootView, layoutDb, layoutSeekbar, seekbar1,
          seekbar10, seekbar2, seekbar3, seekbar4, seekbar5, seekbar6, seekbar7, seekbar8,
          seekbar9);
    }
    // getResourceName turns the stored int ID back into a readable name for the message; this runs
    // only when a break left the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
