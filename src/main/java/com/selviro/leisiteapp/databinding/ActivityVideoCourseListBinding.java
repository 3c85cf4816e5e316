/*
 * Binds the video list screen's layout to its back button and RecyclerView. inflate reads the
 * layout detached, optionally adds it to parent, and passes the root to bind. bind checks both ids
 * in order and either returns a binding holding the LinearLayout root or throws a
 * NullPointerException that names the first missing view.
 */
package com.selviro.leisiteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selviro.leisiteapp.R;

/**
 * Binds activity_video_course_list: a LinearLayout root with the back button and the video list.
 */
public final class ActivityVideoCourseListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RecyclerView rvVideo;

    private ActivityVideoCourseListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
                                           @NonNull RecyclerView rvVideo) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.rvVideo = rvVideo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVideoCourseListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoCourseListBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the layout root rather than parent, which is what
        // bind must receive.
        View root = inflater.inflate(R.layout.activity_video_course_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVideoCourseListBinding bind(@NonNull View rootView) {
        // Each step records the id being looked up so a missing view can be named in the error.
        int id;
        // Example: if the layout has iv_back but no rv_video, id holds R.id.rv_video at the break
        // and that name appears in the exception.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.rv_video;
            RecyclerView rvVideo = ViewBindings.findChildViewById(rootView, id);
            if (rvVideo == null) {
                break missingId;
            }

            // Both lookups succeeded here. The root is cast to LinearLayout, and another root type
            // would throw ClassCastException.
            return new ActivityVideoCourseListBinding((LinearLayout) rootView, ivBack, rvVideo);
        }
        // Runs only after a break, converting the failed id into its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
