/*
 * Wraps the main layout so callers reach its frame container and four groups named find, headset,
 * mine and whitenoise, each made of a LinearLayout, an ImageView and a TextView, through typed
 * fields instead of repeated findViewById calls. Both inflate overloads end in bind, which looks
 * up the thirteen views in a fixed order and either builds the binding or throws, naming the first
 * view it could not find. The fields are final and set once in the private constructor, so a
 * binding keeps pointing at the same view tree for its whole life.
 */
package com.selviro.leisiteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selviro.leisiteapp.R;

/**
 * Binds R.layout.activity_main, whose root must be a LinearLayout; all 13 child views are
 * required. flFragment is the container the tab fragments are added to.
 */
public final class ActivityMainBinding implements ViewBinding {
    /**
     * The layout root, kept private and exposed only through getRoot; it is the object bind
     * received, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flFragment;

    @NonNull
    public final ImageView ivFind;

    @NonNull
    public final ImageView ivHeadset;

    @NonNull
    public final ImageView ivMine;

    @NonNull
    public final ImageView ivWhitenoise;

    @NonNull
    public final LinearLayout llFind;

    @NonNull
    public final LinearLayout llHeadset;

    @NonNull
    public final LinearLayout llMine;

    @NonNull
    public final LinearLayout llWhitenoise;

    @NonNull
    public final TextView tvFind;

    @NonNull
    public final TextView tvHeadset;

    @NonNull
    public final TextView tvMine;

    @NonNull
    public final TextView tvWhitenoise;

    /**
     * Private, so instances come only from bind, which has already checked that no argument is
     * null; this just stores the references.
     */
    private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flFragment,
            @NonNull ImageView ivFind, @NonNull ImageView ivHeadset, @NonNull ImageView ivMine,
            @NonNull ImageView ivWhitenoise, @NonNull LinearLayout llFind,
            @NonNull LinearLayout llHeadset, @NonNull LinearLayout llMine,
            @NonNull LinearLayout llWhitenoise, @NonNull TextView tvFind,
            @NonNull TextView tvHeadset, @NonNull TextView tvMine, @NonNull TextView tvWhitenoise) {
        this.rootView = rootView;
        this.flFragment = flFragment;
        this.ivFind = ivFind;
        this.ivHeadset = ivHeadset;
        this.ivMine = ivMine;
        this.ivWhitenoise = ivWhitenoise;
        this.llFind = llFind;
        this.llHeadset = llHeadset;
        this.llMine = llMine;
        this.llWhitenoise = llWhitenoise;
        this.tvFind = tvFind;
        this.tvHeadset = tvHeadset;
        this.tvMine = tvMine;
        this.tvWhitenoise = tvWhitenoise;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // When built by inflate, this is the inflated layout root and not the parent passed in, so
        // it is the view to give to setContentView or to add to a container.
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no layout params from a
        // container; this suits an activity's content view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand so that bind() gets the layout root, not the parent.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it
        // directly; passing parent to inflate with false still lets the inflater build layout
        // params for the root that match that parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Reassigned before every lookup, so on a break it holds the id of the lookup that just
        // failed.
        int id;
        // The first lookup that returns null leaves the block with id naming that view.
        missingId:
        {
            id = R.id.fl_fragment;
            FrameLayout flFragment = ViewBindings.findChildViewById(rootView, id);
            // Example: if fl_fragment and iv_mine are both absent, the break here ends the search
            // at once, so the error names only fl_fragment and the later views are never checked.
            if (flFragment == null) {
                break missingId;
            }

            id = R.id.iv_find;
            ImageView ivFind = ViewBindings.findChildViewById(rootView, id);
            if (ivFind == null) {
                break missingId;
            }

            id = R.id.iv_headset;
            ImageView ivHeadset = ViewBindings.findChildViewById(rootView, id);
            if (ivHeadset == null) {
                break missingId;
            }

            id = R.id.iv_mine;
            ImageView ivMine = ViewBindings.findChildViewById(rootView, id);
            if (ivMine == null) {
                break missingId;
            }

            id = R.id.iv_whitenoise;
            ImageView ivWhitenoise = ViewBindings.findChildViewById(rootView, id);
            if (ivWhitenoise == null) {
                break missingId;
            }

            id = R.id.ll_find;
            LinearLayout llFind = ViewBindings.findChildViewById(rootView, id);
            if (llFind == null) {
                break missingId;
            }

            id = R.id.ll_headset;
            LinearLayout llHeadset = ViewBindings.findChildViewById(rootView, id);
            if (llHeadset == null) {
                break missingId;
            }

            id = R.id.ll_mine;
            LinearLayout llMine = ViewBindings.findChildViewById(rootView, id);
            if (llMine == null) {
                break missingId;
            }

            id = R.id.ll_whitenoise;
            LinearLayout llWhitenoise = ViewBindings.findChildViewById(rootView, id);
            if (llWhitenoise == null) {
                break missingId;
            }

            id = R.id.tv_find;
            TextView tvFind = ViewBindings.findChildViewById(rootView, id);
            if (tvFind == null) {
                break missingId;
            }

            id = R.id.tv_headset;
            TextView tvHeadset = ViewBindings.findChildViewById(rootView, id);
            if (tvHeadset == null) {
                break missingId;
            }

            id = R.id.tv_mine;
            TextView tvMine = ViewBindings.findChildViewById(rootView, id);
            if (tvMine == null) {
                break missingId;
            }

            id = R.id.tv_whitenoise;
            TextView tvWhitenoise = ViewBindings.findChildViewById(rootView, id);
            if (tvWhitenoise == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups returned a view; the cast then throws
            // ClassCastException if the root is not a LinearLayout, and that check comes after the
            // lookups.
            return new ActivityMainBinding((LinearLayout) rootView, flFragment, ivFind, ivHeadset,
                    ivMine, ivWhitenoise, llFind, llHeadset, llMine, llWhitenoise, tvFind,
                    tvHeadset, tvMine, tvWhitenoise);
        }
        // getResourceName turns the integer id into its full package:type/entry name, so the
        // message is readable rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as a NullPointerException when the binding is created, not later
        // on first use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
