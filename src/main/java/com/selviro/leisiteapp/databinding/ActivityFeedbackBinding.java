/*
 * Binds the activity_feedback layout's two EditTexts, four ImageViews and four TextViews to public
 * final fields. inflate() creates the view tree and passes its root to bind(), which looks up the
 * ids in alphabetical order of their names and stops at the first null result. Only a full set of
 * found views reaches the private constructor, so callers can use every field without null checks.
 * A missing view surfaces as a NullPointerException carrying its resource name.
 */
package com.selviro.leisiteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selviro.leisiteapp.R;

/**
 * Binds R.layout.activity_feedback, whose root must be a LinearLayout; all 10 child views are
 * required.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etContact;

    @NonNull
    public final EditText etProblem;

    @NonNull
    public final ImageView ivAddPhoto1;

    @NonNull
    public final ImageView ivAddPhoto2;

    @NonNull
    public final ImageView ivAddPhoto3;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvCommit;

    @NonNull
    public final TextView tvProblemType1;

    @NonNull
    public final TextView tvProblemType2;

    @NonNull
    public final TextView tvProblemType3;

    /**
     * Parameters follow the lookup order in bind(). Several share a type, so swapping two of the
     * ivAddPhoto views would still compile and bind the wrong views.
     */
    private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull EditText etContact,
            @NonNull EditText etProblem, @NonNull ImageView ivAddPhoto1,
            @NonNull ImageView ivAddPhoto2, @NonNull ImageView ivAddPhoto3,
            @NonNull ImageView ivBack, @NonNull TextView tvCommit, @NonNull TextView tvProblemType1,
            @NonNull TextView tvProblemType2, @NonNull TextView tvProblemType3) {
        this.rootView = rootView;
        this.etContact = etContact;
        this.etProblem = etProblem;
        this.ivAddPhoto1 = ivAddPhoto1;
        this.ivAddPhoto2 = ivAddPhoto2;
        this.ivAddPhoto3 = ivAddPhoto3;
        this.ivBack = ivBack;
        this.tvCommit = tvCommit;
        this.tvProblemType1 = tvProblemType1;
        this.tvProblemType2 = tvProblemType2;
        this.tvProblemType3 = tvProblemType3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Typed as LinearLayout, narrowing the View that ViewBinding declares.
        return rootView;
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached and the root gets no parent-derived
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand so that bind() gets the layout root, not the parent.
        View root = inflater.inflate(R.layout.activity_feedback, parent, false);
        // A true flag needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFeedbackBinding bind(@NonNull View rootView) {
        int id;
        // The first lookup that returns null leaves the block with id naming that view.
        missingId:
        {
            id = R.id.et_contact;
            // findChildViewById's result is cast to EditText at this assignment; a view of another
            // class under et_contact throws ClassCastException rather than breaking out.
            EditText etContact = ViewBindings.findChildViewById(rootView, id);
            if (etContact == null) {
                break missingId;
            }

            id = R.id.et_problem;
            EditText etProblem = ViewBindings.findChildViewById(rootView, id);
            if (etProblem == null) {
                break missingId;
            }

            // The three iv_add_photo ids are looked up in numeric order, so a missing
            // iv_add_photo2 is the one reported even when iv_add_photo3 is also absent.
            id = R.id.iv_add_photo1;
            ImageView ivAddPhoto1 = ViewBindings.findChildViewById(rootView, id);
            if (ivAddPhoto1 == null) {
                break missingId;
            }

            id = R.id.iv_add_photo2;
            ImageView ivAddPhoto2 = ViewBindings.findChildViewById(rootView, id);
            if (ivAddPhoto2 == null) {
                break missingId;
            }

            id = R.id.iv_add_photo3;
            ImageView ivAddPhoto3 = ViewBindings.findChildViewById(rootView, id);
            if (ivAddPhoto3 == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tv_commit;
            TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
            if (tvCommit == null) {
                break missingId;
            }

            id = R.id.tv_problem_type1;
            TextView tvProblemType1 = ViewBindings.findChildViewById(rootView, id);
            if (tvProblemType1 == null) {
                break missingId;
            }

            id = R.id.tv_problem_type2;
            TextView tvProblemType2 = ViewBindings.findChildViewById(rootView, id);
            if (tvProblemType2 == null) {
                break missingId;
            }

            id = R.id.tv_problem_type3;
            TextView tvProblemType3 = ViewBindings.findChildViewById(rootView, id);
            if (tvProblemType3 == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all child lookups, so a wrong root type
            // shows up as ClassCastException, not as a missing view.
            return new ActivityFeedbackBinding((LinearLayout) rootView, etContact, etProblem,
                    ivAddPhoto1, ivAddPhoto2, ivAddPhoto3, ivBack, tvCommit, tvProblemType1,
                    tvProblemType2, tvProblemType3);
        }
        // Example: if every view through tv_commit is found and tv_problem_type1 is not, id is
        // R.id.tv_problem_type1 and the two later TextViews are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
