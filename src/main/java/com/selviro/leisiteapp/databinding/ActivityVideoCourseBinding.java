/*
 * Gives a video screen typed access to its layout. inflate reads the layout and passes its root to
 * bind, which finds the back button, cover image, play button and VideoView by id in that order.
 * All four must exist; the first one missing aborts with a NullPointerException naming its
 * resource, and no binding is built. The fields are final, so a binding always points at the views
 * of one inflated root.
 */
package com.selviro.leisiteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selviro.leisiteapp.R;

/**
 * Binds activity_video_course: back button, the video view, its cover image and the play button.
 */
public final class ActivityVideoCourseBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivImg;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final VideoView vvVideo;

    /**
     * Private, so only bind creates instances, and only after all four lookups have succeeded.
     */
    private ActivityVideoCourseBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
                                       @NonNull ImageView ivImg, @NonNull ImageView ivPlay,
                                       @NonNull VideoView vvVideo) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivImg = ivImg;
        this.ivPlay = ivPlay;
        this.vvVideo = vvVideo;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVideoCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoCourseBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout root itself; attaching it by hand
        // afterward keeps parent from being passed to bind.
        View root = inflater.inflate(R.layout.activity_video_course, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVideoCourseBinding bind(@NonNull View rootView) {
        // Each step records the id being looked up so a missing view can be named in the error.
        int id;
        // Labeled block: a break skips the return and falls to the error path with id still naming
        // the failed lookup.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_img;
            ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
            if (ivImg == null) {
                break missingId;
            }

            id = R.id.iv_play;
            ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.vv_video;
            VideoView vvVideo = ViewBindings.findChildViewById(rootView, id);
            if (vvVideo == null) {
                break missingId;
            }

            // The cast expects a RelativeLayout root; any other root type throws
            // ClassCastException.
            return new ActivityVideoCourseBinding((RelativeLayout) rootView, ivBack, ivImg, ivPlay,
                    vvVideo);
        }
        // Reached only after a null lookup; the int id is turned into its resource name for a
        // readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
