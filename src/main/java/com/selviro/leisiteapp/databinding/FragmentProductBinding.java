/*
 * Holds typed references to the twenty child views of the fragment_product layout, whose root is a
 * LinearLayout, so callers can reach them without repeated lookups. Both inflate overloads create
 * the view tree and pass its root to bind. bind finds each child by ID and only then calls the
 * private constructor. Because every field is final and set once, a missing view makes bind throw
 * instead of returning a partly filled object. getRoot hands back the same root that bind
 * received.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.banner.Banner;
import com.selviro.leisiteapp.R;

public final class FragmentProductBinding implements ViewBinding {
  /**
   * The top view of the layout. bind casts the passed root to LinearLayout before storing it here,
   * and getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner bannerAdvertising;

  @NonNull
  public final Banner bannerCourse;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivProduct1;

  @NonNull
  public final ImageView ivProduct2;

  @NonNull
  public final ImageView ivProduct3;

  @NonNull
  public final ImageView ivProduct4;

  @NonNull
  public final LinearLayout llCourse;

  @NonNull
  public final LinearLayout llProblem;

  @NonNull
  public final RelativeLayout llProduct1;

  @NonNull
  public final RelativeLayout llProduct2;

  @NonNull
  public final RelativeLayout llProduct3;

  @NonNull
  public final RelativeLayout llProduct4;

  @NonNull
  public final LinearLayout llSpecification;

  @NonNull
  public final RecyclerView rvProblem;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvProduct1;

  @NonNull
  public final TextView tvProduct2;

  @NonNull
  public final TextView tvProduct3;

  @NonNull
  public final TextView tvProduct4;

  /**
   * Private, so bind is the only caller, and bind has already checked every argument for null; the
   * constructor only stores the references and does no lookup or validation of its own.
   */
  private FragmentProductBinding(@NonNull LinearLayout rootView, @NonNull Banner bannerAdvertising,
      @NonNull Banner bannerCourse, @NonNull ImageView ivBack, @NonNull ImageView ivProduct1,
      @NonNull ImageView ivProduct2, @NonNull ImageView ivProduct3, @NonNull ImageView ivProduct4,
      @NonNull LinearLayout llCourse, @NonNull LinearLayout llProblem,
      @NonNull RelativeLayout llProduct1, @NonNull RelativeLayout llProduct2,
      @NonNull RelativeLayout llProduct3, @NonNull RelativeLayout llProduct4,
      @NonNull LinearLayout llSpecification, @NonNull RecyclerView rvProblem,
      @NonNull TextView tvCourseName, @NonNull TextView tvProduct1, @NonNull TextView tvProduct2,
      @NonNull TextView tvProduct3, @NonNull TextView tvProduct4) {
    this.rootView = rootView;
    this.bannerAdvertising = bannerAdvertising;
    this.bannerCourse = bannerCourse;
    this.ivBack = ivBack;
    this.ivProduct1 = ivProduct1;
    this.ivProduct2 = ivProduct2;
    this.ivProduct3 = ivProduct3;
    this.ivProduct4 = ivProduct4;
    this.llCourse = llCourse;
    this.llProblem = llProblem;
    this.llProduct1 = llProduct1;
    this.llProduct2 = llProduct2;
    this.llProduct3 = llProduct3;
    this.llProduct4 = llProduct4;
    this.llSpecification = llSpecification;
    this.rvProblem = rvProblem;
    this.tvCourseName = tvCourseName;
    this.tvProduct1 = tvProduct1;
    this.tvProduct2 = tvProduct2;
    this.tvProduct3 = tvProduct3;
    this.tvProduct4 = tvProduct4;
  }

  /**
   * Returns the LinearLayout given to bind, with a narrower type than the View that the
   * ViewBinding interface declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes have no container to build LayoutParams from,
   * so they are dropped until the view is added somewhere.
   */
  @NonNull
  public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent, and parent only supplies the root's LayoutParams; any attaching is done by hand just
    // below.
    View root = inflater.inflate(R.layout.fragment_product, parent, false);
    // Passing true needs a non-null parent, because addView is then called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a failed lookup throws with the view already added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentProductBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the ID of the first missing view.
    int id;
    // The labelled block gives every lookup one shared exit. The normal path ends in the return
    // inside the block, and only a break reaches the throw after it.
    missingId: {
      // The lookups run in this fixed order, so when several views are missing the message names
      // the earliest one. For example, if both iv_product_2 and tv_course_name are absent, it
      // reports iv_product_2.
      id = R.id.banner_advertising;
      Banner bannerAdvertising = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdvertising == null) {
        break missingId;
      }

      id = R.id.banner_course;
      Banner bannerCourse = ViewBindings.findChildViewById(rootView, id);
      if (bannerCourse == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_product_1;
      ImageView ivProduct1 = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct1 == null) {
        break missingId;
      }

      id = R.id.iv_product_2;
      ImageView ivProduct2 = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct2 == null) {
        break missingId;
      }

      id = R.id.iv_product_3;
      ImageView ivProduct3 = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct3 == null) {
        break missingId;
      }

      id = R.id.iv_product_4;
      ImageView ivProduct4 = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct4 == null) {
        break missingId;
      }

      id = R.id.ll_course;
      LinearLayout llCourse = ViewBindings.findChildViewById(rootView, id);
      if (llCourse == null) {
        break missingId;
      }

      id = R.id.ll_problem;
      LinearLayout llProblem = ViewBindings.findChildViewById(rootView, id);
      if (llProblem == null) {
        break missingId;
      }

      id = R.id.ll_product1;
      RelativeLayout llProduct1 = ViewBindings.findChildViewById(rootView, id);
      if (llProduct1 == null) {
        break missingId;
      }

      id = R.id.ll_product2;
      RelativeLayout llProduct2 = ViewBindings.findChildViewById(rootView, id);
      if (llProduct2 == null) {
        break missingId;
      }

      id = R.id.ll_product3;
      RelativeLayout llProduct3 = ViewBindings.findChildViewById(rootView, id);
      if (llProduct3 == null) {
        break missingId;
      }

      id = R.id.ll_product4;
      RelativeLayout llProduct4 = ViewBindings.findChildViewById(rootView, id);
      if (llProduct4 == null) {
        break missingId;
      }

      id = R.id.ll_specification;
      LinearLayout llSpecification = ViewBindings.findChildViewById(rootView, id);
      if (llSpecification == null) {
        break missingId;
      }

      id = R.id.rv_problem;
      RecyclerView rvProblem = ViewBindings.findChildViewById(rootView, id);
      if (rvProblem == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_product_1;
      TextView tvProduct1 = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct1 == null) {
        break missingId;
      }

      id = R.id.tv_product_2;
      TextView tvProduct2 = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct2 == null) {
        break missingId;
      }

      id = R.id.tv_product_3;
      TextView tvProduct3 = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct3 == null) {
        break missingId;
      }

      id = R.id.tv_product_4;
      TextView tvProduct4 = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct4 == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other root type throws
      // ClassCastException here, and only after all twenty lookups have succeeded.
      return new FragmentProductBinding((LinearLayout) rootView, bannerAdvertising, bannerCourse,
          ivBack, ivProduct1, ivProduct2, ivProduct3, ivProduct4, llCourse, llProblem, llProduct1,
          llProduct2, llProduct3, llProduct4, llSpecification, rvProblem, tvCourseName, tvProduct1,
          tvProduct2, tvProduct3, tvProduct4);
    }
    // id still holds the ID of the failed lookup, because each assignment comes before its lookup.
    // getResourceName turns that ID into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lost or renamed one of these IDs fails here at bind time, rather than leaving
    // a null field for later code to trip over.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
