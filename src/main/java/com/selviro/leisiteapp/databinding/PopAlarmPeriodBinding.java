/*
 * Gives typed access to the pop_alarm_period layout: seven LinearLayout rows, seven plain View
 * markers, and the root RelativeLayout, which is exposed both as rl and through getRoot. An
 * inflate overload builds the tree and passes the root to bind. bind resolves all fourteen
 * children by id in a fixed order and takes rl from the root itself. It then either builds the
 * binding or throws, naming the first child id that was not found. The fields are final, so each
 * binding is tied to the one tree it was built from.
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

import com.selviro.leisiteapp.R;

public final class PopAlarmPeriodBinding implements ViewBinding {
    /**
     * Root of the layout; getRoot returns it and it is the very same object as rl.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llPeriod1;

    @NonNull
    public final LinearLayout llPeriod2;

    @NonNull
    public final LinearLayout llPeriod3;

    @NonNull
    public final LinearLayout llPeriod4;

    @NonNull
    public final LinearLayout llPeriod5;

    @NonNull
    public final LinearLayout llPeriod6;

    @NonNull
    public final LinearLayout llPeriod7;

    /**
     * Not looked up by id: bind fills it by casting the root, so rl == getRoot() always holds.
     */
    @NonNull
    public final RelativeLayout rl;

    /**
     * Declared as plain View, so any view class under this id satisfies the lookup; the same
     * applies to the other six markers.
     */
    @NonNull
    public final View viewSelect1;

    @NonNull
    public final View viewSelect2;

    @NonNull
    public final View viewSelect3;

    @NonNull
    public final View viewSelect4;

    @NonNull
    public final View viewSelect5;

    @NonNull
    public final View viewSelect6;

    @NonNull
    public final View viewSelect7;

    /**
     * Seven LinearLayout and eight View-typed arguments are taken by position, and neighbours
     * share a type, so two swapped arguments would compile and silently misassign fields.
     */
    private PopAlarmPeriodBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llPeriod1,
                                  @NonNull LinearLayout llPeriod2, @NonNull LinearLayout llPeriod3,
                                  @NonNull LinearLayout llPeriod4, @NonNull LinearLayout llPeriod5,
                                  @NonNull LinearLayout llPeriod6, @NonNull LinearLayout llPeriod7,
                                  @NonNull RelativeLayout rl, @NonNull View viewSelect1,
                                  @NonNull View viewSelect2, @NonNull View viewSelect3,
                                  @NonNull View viewSelect4, @NonNull View viewSelect5,
                                  @NonNull View viewSelect6, @NonNull View viewSelect7) {
        this.rootView = rootView;
        this.llPeriod1 = llPeriod1;
        this.llPeriod2 = llPeriod2;
        this.llPeriod3 = llPeriod3;
        this.llPeriod4 = llPeriod4;
        this.llPeriod5 = llPeriod5;
        this.llPeriod6 = llPeriod6;
        this.llPeriod7 = llPeriod7;
        this.rl = rl;
        this.viewSelect1 = viewSelect1;
        this.viewSelect2 = viewSelect2;
        this.viewSelect3 = viewSelect3;
        this.viewSelect4 = viewSelect4;
        this.viewSelect5 = viewSelect5;
        this.viewSelect6 = viewSelect6;
        this.viewSelect7 = viewSelect7;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopAlarmPeriodBinding inflate(@NonNull LayoutInflater inflater) {
        // Overload with no container; the root is detached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopAlarmPeriodBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is given only for layout params; attaching is done by addView below, which needs
        // a non-null parent when the flag is true.
        View root = inflater.inflate(R.layout.pop_alarm_period, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopAlarmPeriodBinding bind(@NonNull View rootView) {
        // Each step records the id being looked up so a missing view can be named in the error.
        int id;
        // Lookups run ll_period1 to ll_period7, then view_select1 to view_select7; for example, if
        // ll_period3 and view_select2 are both missing, the error names ll_period3.
        missingId: {
            id = R.id.ll_period1;
            LinearLayout llPeriod1 = ViewBindings.findChildViewById(rootView, id);
            if (llPeriod1 == null) {
                break missingId;
            }

            id = R.id.ll_period2;
            LinearLayout llPeriod2 = ViewBindings.findChildViewById(rootView, id);
            if (llPeriod2 == null) {
                break missingId;
            }

            id = R.id.ll_period3;
            LinearLayout llPeriod3 = ViewBindings.findChildViewById(rootView, id);
            if (llPeriod3 == null) {
                break missingId;
            }

            id = R.id.ll_period4;
            LinearLayout llPeriod4 = ViewBindings.findChildViewById(rootView, id);
            if (llPeriod4 == null) {
                break missingId;
            }

            id = R.id.ll_period5;
            LinearLayout llPeriod5 = ViewBindings.findChildViewById(rootView, id);
            if (llPeriod5 == null) {
                break missingId;
            }

            id = R.id.ll_period6;
            LinearLayout llPeriod6 = ViewBindings.findChildViewById(rootView, id);
            if (llPeriod6 == null) {
                break missingId;
            }

            id = R.id.ll_period7;
            LinearLayout llPeriod7 = ViewBindings.findChildViewById(rootView, id);
            if (llPeriod7 == null) {
                break missingId;
            }

            // Taken from the root rather than by id, so this step cannot fail for a missing child
            // and sets no id; a root that is not a RelativeLayout throws ClassCastException here,
            // before the view_select lookups.
            RelativeLayout rl = (RelativeLayout) rootView;

            // The markers are checked only after all seven rows are found.
            id = R.id.view_select1;
            View viewSelect1 = ViewBindings.findChildViewById(rootView, id);
            if (viewSelect1 == null) {
                break missingId;
            }

            id = R.id.view_select2;
            View viewSelect2 = ViewBindings.findChildViewById(rootView, id);
            if (viewSelect2 == null) {
                break missingId;
            }

            id = R.id.view_select3;
            View viewSelect3 = ViewBindings.findChildViewById(rootView, id);
            if (viewSelect3 == null) {
                break missingId;
            }

            id = R.id.view_select4;
            View viewSelect4 = ViewBindings.findChildViewById(rootView, id);
            if (viewSelect4 == null) {
                break missingId;
            }

            id = R.id.view_select5;
            View viewSelect5 = ViewBindings.findChildViewById(rootView, id);
            if (viewSelect5 == null) {
                break missingId;
            }

            id = R.id.view_select6;
            View viewSelect6 = ViewBindings.findChildViewById(rootView, id);
            if (viewSelect6 == null) {
                break missingId;
            }

            id = R.id.view_select7;
            View viewSelect7 = ViewBindings.findChildViewById(rootView, id);
            if (viewSelect7 == null) {
                break missingId;
            }

            // The root is cast again for the rootView argument and is the same object as rl.
            return new PopAlarmPeriodBinding((RelativeLayout) rootView, llPeriod1, llPeriod2,
                    llPeriod3, llPeriod4, llPeriod5, llPeriod6, llPeriod7, rl, viewSelect1,
                    viewSelect2, viewSelect3, viewSelect4, viewSelect5, viewSelect6, viewSelect7);
        }
        // Every break follows an assignment to id, and the rl step sets none, so id is the child
        // whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
