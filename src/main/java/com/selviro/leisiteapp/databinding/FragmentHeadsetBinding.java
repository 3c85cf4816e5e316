/*
 * Binds the views of R.layout.fragment_headset to typed, final fields so callers reach them
 * without repeated id lookups. A caller either inflates the layout through one of the two inflate
 * methods or passes an already inflated tree to bind. Both paths end in bind, which looks up every
 * required child id in a fixed order and only then runs the private constructor. The first lookup
 * that returns null stops the sequence and throws a NullPointerException naming that id's
 * resource, so a returned binding has every field set. An instance holds nothing but references
 * into the view tree it was bound to.
 */
package com.selviro.leisiteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.suke.widget.SwitchButton;
import com.selviro.leisiteapp.R;

public final class FragmentHeadsetBinding implements ViewBinding {
    /**
     * Set from the view passed to bind, cast to LinearLayout, so it is the same object getRoot
     * returns and the parent of every other field's view.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivDevice;

    @NonNull
    public final ImageView ivDnoise;

    @NonNull
    public final ImageView ivTransparent;

    @NonNull
    public final LinearLayout llAnc;

    @NonNull
    public final LinearLayout llBoxBattery;

    @NonNull
    public final LinearLayout llEqMode;

    @NonNull
    public final LinearLayout llFindHeadset;

    @NonNull
    public final LinearLayout llHeadphoneControl;

    @NonNull
    public final LinearLayout llLightMode;

    @NonNull
    public final LinearLayout llMode;

    @NonNull
    public final LinearLayout llReset;

    /**
     * noiseSeekbar and sbVolume are the two SeekBar fields; this class sets no range, progress or
     * listener on either, it only stores them.
     */
    @NonNull
    public final SeekBar noiseSeekbar;

    @NonNull
    public final LinearLayout progressHint;

    @NonNull
    public final RelativeLayout rlAnc;

    /**
     * sbAncControl, sbLightControl and sbPlayMode are declared as ImageView, so callers get only
     * ImageView methods from them without a cast.
     */
    @NonNull
    public final ImageView sbAncControl;

    /**
     * The only field whose type comes from com.suke.widget rather than android.widget, so binding
     * this layout needs that library at run time.
     */
    @NonNull
    public final SwitchButton sbDoubleDevice;

    @NonNull
    public final ImageView sbLightControl;

    @NonNull
    public final ImageView sbPlayMode;

    @NonNull
    public final SeekBar sbVolume;

    @NonNull
    public final TextView tag;

    /**
     * Typed as LinearLayout, not TextView, so a cast of this field to TextView fails at run time.
     */
    @NonNull
    public final LinearLayout tvAddDevice3;

    @NonNull
    public final TextView tvBoxBattery;

    @NonNull
    public final TextView tvLeftBattery;

    @NonNull
    public final TextView tvRightBattery;

    /**
     * Private, so bind is the only caller and supplies views it has already checked for null; the
     * constructor does no checks itself. Arguments must match bind's call position by position,
     * because many parameters share a type and a swap would still compile.
     */
    private FragmentHeadsetBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
                                   @NonNull ImageView ivDevice, @NonNull ImageView ivDnoise, @NonNull ImageView ivTransparent,
                                   @NonNull LinearLayout llAnc, @NonNull LinearLayout llBoxBattery,
                                   @NonNull LinearLayout llEqMode, @NonNull LinearLayout llFindHeadset,
                                   @NonNull LinearLayout llHeadphoneControl, @NonNull LinearLayout llLightMode,
                                   @NonNull LinearLayout llMode, @NonNull LinearLayout llReset,
                                   @NonNull SeekBar noiseSeekbar, @NonNull LinearLayout progressHint,
                                   @NonNull RelativeLayout rlAnc, @NonNull ImageView sbAncControl,
                                   @NonNull SwitchButton sbDoubleDevice, @NonNull ImageView sbLightControl,
                                   @NonNull ImageView sbPlayMode, @NonNull SeekBar sbVolume, @NonNull TextView tag,
                                   @NonNull LinearLayout tvAddDevice3, @NonNull TextView tvBoxBattery,
                                   @NonNull TextView tvLeftBattery, @NonNull TextView tvRightBattery) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivDevice = ivDevice;
        this.ivDnoise = ivDnoise;
        this.ivTransparent = ivTransparent;
        this.llAnc = llAnc;
        this.llBoxBattery = llBoxBattery;
        this.llEqMode = llEqMode;
        this.llFindHeadset = llFindHeadset;
        this.llHeadphoneControl = llHeadphoneControl;
        this.llLightMode = llLightMode;
        this.llMode = llMode;
        this.llReset = llReset;
        this.noiseSeekbar = noiseSeekbar;
        this.progressHint = progressHint;
        this.rlAnc = rlAnc;
        this.sbAncControl = sbAncControl;
        this.sbDoubleDevice = sbDoubleDevice;
        this.sbLightControl = sbLightControl;
        this.sbPlayMode = sbPlayMode;
        this.sbVolume = sbVolume;
        this.tag = tag;
        this.tvAddDevice3 = tvAddDevice3;
        this.tvBoxBattery = tvBoxBattery;
        this.tvLeftBattery = tvLeftBattery;
        this.tvRightBattery = tvRightBattery;
    }

    /**
     * Narrows ViewBinding.getRoot's View return type to LinearLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHeadsetBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the caller must add getRoot() to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHeadsetBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here: passing parent still lets the inflater build layout
        // params of the parent's type for the root, and the explicit addView below does the
        // attaching.
        View root = inflater.inflate(R.layout.fragment_headset, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent; with a null parent this call throws
            // NullPointerException.
            parent.addView(root);
        }
        // bind runs after any attach, so a missing id throws after the root has already been added
        // to parent.
        return bind(root);
    }

    @NonNull
    public static FragmentHeadsetBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, when a break leaves the block, it still holds the id of
        // the view that was not found.
        int id;
        // The block's only normal exit is the return at its end; every break jumps past it to the
        // error path. Example: if iv_close and iv_device are found but iv_dnoise is not, id is
        // R.id.iv_dnoise at the break and the message names that resource.
        missingId:
        {
            id = R.id.iv_close;
            // ViewBindings.findChildViewById searches the children of rootView for the id and
            // returns null when none matches; its generic result is cast to the declared type, so
            // a view of another class under this id throws ClassCastException here instead.
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_device;
            ImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
            if (ivDevice == null) {
                break missingId;
            }

            id = R.id.iv_dnoise;
            ImageView ivDnoise = ViewBindings.findChildViewById(rootView, id);
            if (ivDnoise == null) {
                break missingId;
            }

            id = R.id.iv_transparent;
            ImageView ivTransparent = ViewBindings.findChildViewById(rootView, id);
            if (ivTransparent == null) {
                break missingId;
            }

            id = R.id.ll_anc;
            LinearLayout llAnc = ViewBindings.findChildViewById(rootView, id);
            if (llAnc == null) {
                break missingId;
            }

            id = R.id.ll_box_battery;
            LinearLayout llBoxBattery = ViewBindings.findChildViewById(rootView, id);
            if (llBoxBattery == null) {
                break missingId;
            }

            id = R.id.ll_eq_mode;
            LinearLayout llEqMode = ViewBindings.findChildViewById(rootView, id);
            if (llEqMode == null) {
                break missingId;
            }

            id = R.id.ll_find_headset;
            LinearLayout llFindHeadset = ViewBindings.findChildViewById(rootView, id);
            if (llFindHeadset == null) {
                break missingId;
            }

            id = R.id.ll_headphone_control;
            LinearLayout llHeadphoneControl = ViewBindings.findChildViewById(rootView, id);
            if (llHeadphoneControl == null) {
                break missingId;
            }

            id = R.id.ll_light_mode;
            LinearLayout llLightMode = ViewBindings.findChildViewById(rootView, id);
            if (llLightMode == null) {
                break missingId;
            }

            id = R.id.ll_mode;
            LinearLayout llMode = ViewBindings.findChildViewById(rootView, id);
            if (llMode == null) {
                break missingId;
            }

            id = R.id.ll_reset;
            LinearLayout llReset = ViewBindings.findChildViewById(rootView, id);
            if (llReset == null) {
                break missingId;
            }

            id = R.id.noise_seekbar;
            SeekBar noiseSeekbar = ViewBindings.findChildViewById(rootView, id);
            if (noiseSeekbar == null) {
                break missingId;
            }

            id = R.id.progress_hint;
            LinearLayout progressHint = ViewBindings.findChildViewById(rootView, id);
            if (progressHint == null) {
                break missingId;
            }

            id = R.id.rl_anc;
            RelativeLayout rlAnc = ViewBindings.findChildViewById(rootView, id);
            if (rlAnc == null) {
                break missingId;
            }

            id = R.id.sb_anc_control;
            ImageView sbAncControl = ViewBindings.findChildViewById(rootView, id);
            if (sbAncControl == null) {
                break missingId;
            }

            id = R.id.sb_double_device;
            // A view under sb_double_device that exists but is not a SwitchButton fails the cast
            // here rather than taking the null branch.
            SwitchButton sbDoubleDevice = ViewBindings.findChildViewById(rootView, id);
            if (sbDoubleDevice == null) {
                break missingId;
            }

            id = R.id.sb_light_control;
            ImageView sbLightControl = ViewBindings.findChildViewById(rootView, id);
            if (sbLightControl == null) {
                break missingId;
            }

            id = R.id.sb_play_mode;
            ImageView sbPlayMode = ViewBindings.findChildViewById(rootView, id);
            if (sbPlayMode == null) {
                break missingId;
            }

            id = R.id.sb_volume;
            SeekBar sbVolume = ViewBindings.findChildViewById(rootView, id);
            if (sbVolume == null) {
                break missingId;
            }

            id = R.id.tag;
            TextView tag = ViewBindings.findChildViewById(rootView, id);
            if (tag == null) {
                break missingId;
            }

            id = R.id.tv_add_device3;
            LinearLayout tvAddDevice3 = ViewBindings.findChildViewById(rootView, id);
            if (tvAddDevice3 == null) {
                break missingId;
            }

            id = R.id.tv_box_battery;
            TextView tvBoxBattery = ViewBindings.findChildViewById(rootView, id);
            if (tvBoxBattery == null) {
                break missingId;
            }

            id = R.id.tv_left_battery;
            TextView tvLeftBattery = ViewBindings.findChildViewById(rootView, id);
            if (tvLeftBattery == null) {
                break missingId;
            }

            // Last required lookup; past it every local is non-null.
            id = R.id.tv_right_battery;
            TextView tvRightBattery = ViewBindings.findChildViewById(rootView, id);
            if (tvRightBattery == null) {
                break missingId;
            }

            // Reached only when all 25 lookups returned non-null. rootView is first cast here, so
            // a root that is not a LinearLayout fails with ClassCastException only after every
            // child was found.
            return new FragmentHeadsetBinding((LinearLayout) rootView, ivClose, ivDevice, ivDnoise,
                    ivTransparent, llAnc, llBoxBattery, llEqMode, llFindHeadset, llHeadphoneControl,
                    llLightMode, llMode, llReset, noiseSeekbar, progressHint, rlAnc, sbAncControl,
                    sbDoubleDevice, sbLightControl, sbPlayMode, sbVolume, tag, tvAddDevice3,
                    tvBoxBattery, tvLeftBattery, tvRightBattery);
        }
        // Turns the numeric id into its full resource name for the message;
        // Resources.getResourceName throws NotFoundException instead if the id is not in
        // rootView's resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing id in the lookup order is reported, even when several views are
        // absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
