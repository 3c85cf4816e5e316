// Replacement for RangeSeekBar (not the real library): listener of a seek bar's value and drags.
package com.jaygoo.widget;

public interface OnRangeChangedListener {

    /** The value changed; isFromUser is false when it was set by code. */
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
