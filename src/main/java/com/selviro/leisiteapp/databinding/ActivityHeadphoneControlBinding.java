/*
 * Maps the activity_headphone_control layout onto twelve final, non-null fields: two ImageViews,
 * four LinearLayouts and six TextViews. inflate builds a detached tree, attaches it by hand when
 * asked, and delegates to bind. bind walks the ids in a fixed order. It stops at the first id with
 * no view and reports it by resource name in a NullPointerException; otherwise it passes all
 * twelve views to the private constructor, where the fields are set once.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selviro.leisiteapp.R;

/**
 * Binds R.layout.activity_headphone_control, whose root must be a LinearLayout; all 12 child views
 * are required.
 */
public final class ActivityHeadphoneControlBinding implements ViewBinding {
    /**
     * getRoot returns this as LinearLayout, narrowing the View type declared by ViewBinding.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivEar;

    @NonNull
    public final LinearLayout llClick;

    @NonNull
    public final LinearLayout llDoubleClick;

    @NonNull
    public final LinearLayout llLongPress;

    @NonNull
    public final LinearLayout llThreeClick;

    @NonNull
    public final TextView tvClick;

    @NonNull
    public final TextView tvDoubleClick;

    @NonNull
    public final TextView tvLeft;

    @NonNull
    public final TextView tvLongPress;

    @NonNull
    public final TextView tvRight;

    @NonNull
    public final TextView tvThreeClick;

    /**
     * Takes twelve view parameters in the same order as the fields and as the lookups in bind.
     * Swapping two of the same type, such as tvLeft and tvRight, would still compile, so the order
     * here and at the call in bind must stay in step.
     */
    private ActivityHeadphoneControlBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivBack, @NonNull ImageView ivEar, @NonNull LinearLayout llClick,
            @NonNull LinearLayout llDoubleClick, @NonNull LinearLayout llLongPress,
            @NonNull LinearLayout llThreeClick, @NonNull TextView tvClick,
            @NonNull TextView tvDoubleClick, @NonNull TextView tvLeft,
            @NonNull TextView tvLongPress, @NonNull TextView tvRight,
            @NonNull TextView tvThreeClick) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivEar = ivEar;
        this.llClick = llClick;
        this.llDoubleClick = llDoubleClick;
        this.llLongPress = llLongPress;
        this.llThreeClick = llThreeClick;
        this.tvClick = tvClick;
        this.tvDoubleClick = tvDoubleClick;
        this.tvLeft = tvLeft;
        this.tvLongPress = tvLongPress;
        this.tvRight = tvRight;
        this.tvThreeClick = tvThreeClick;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHeadphoneControlBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the returned root has no LayoutParams from
        // its XML layout_ attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHeadphoneControlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand so that bind() gets the layout root, not the parent.
        View root = inflater.inflate(R.layout.activity_headphone_control, parent, false);
        // Only valid with a non-null parent, since addView is called on it whenever attachToParent
        // is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHeadphoneControlBinding bind(@NonNull View rootView) {
        int id;
        // The first lookup that returns null leaves the block with id naming that view.
        missingId:
        {
            // Order is alphabetical by id name, iv_back through tv_three_click. With ll_click and
            // tv_right both missing, the break comes at ll_click, the third lookup, and tv_right
            // is never checked.
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_ear;
            ImageView ivEar = ViewBindings.findChildViewById(rootView, id);
            if (ivEar == null) {
                break missingId;
            }

            id = R.id.ll_click;
            LinearLayout llClick = ViewBindings.findChildViewById(rootView, id);
            if (llClick == null) {
                break missingId;
            }

            id = R.id.ll_double_click;
            LinearLayout llDoubleClick = ViewBindings.findChildViewById(rootView, id);
            if (llDoubleClick == null) {
                break missingId;
            }

            id = R.id.ll_long_press;
            LinearLayout llLongPress = ViewBindings.findChildViewById(rootView, id);
            if (llLongPress == null) {
                break missingId;
            }

            id = R.id.ll_three_click;
            LinearLayout llThreeClick = ViewBindings.findChildViewById(rootView, id);
            if (llThreeClick == null) {
                break missingId;
            }

            // The six TextView lookups start here. A view under one of these ids that is not a
            // TextView throws ClassCastException at the assignment instead of reaching the null
            // check.
            id = R.id.tv_click;
            TextView tvClick = ViewBindings.findChildViewById(rootView, id);
            if (tvClick == null) {
                break missingId;
            }

            id = R.id.tv_double_click;
            TextView tvDoubleClick = ViewBindings.findChildViewById(rootView, id);
            if (tvDoubleClick == null) {
                break missingId;
            }

            id = R.id.tv_left;
            TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvLeft == null) {
                break missingId;
            }

            id = R.id.tv_long_press;
            TextView tvLongPress = ViewBindings.findChildViewById(rootView, id);
            if (tvLongPress == null) {
                break missingId;
            }

            id = R.id.tv_right;
            TextView tvRight = ViewBindings.findChildViewById(rootView, id);
            if (tvRight == null) {
                break missingId;
            }

            id = R.id.tv_three_click;
            TextView tvThreeClick = ViewBindings.findChildViewById(rootView, id);
            if (tvThreeClick == null) {
                break missingId;
            }

            // All twelve children exist at this point, but the cast can still throw
            // ClassCastException if the root is not a LinearLayout.
            return new ActivityHeadphoneControlBinding((LinearLayout) rootView, ivBack, ivEar,
                    llClick, llDoubleClick, llLongPress, llThreeClick, tvClick, tvDoubleClick,
                    tvLeft, tvLongPress, tvRight, tvThreeClick);
        }
        // id holds the failing lookup's id, so a missing iv_ear gives a message ending in
        // id/iv_ear. The label and this local share a name without conflict, because Java keeps
        // labels apart from variables.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
