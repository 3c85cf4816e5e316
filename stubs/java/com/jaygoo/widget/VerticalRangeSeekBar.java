// Replacement for RangeSeekBar (not the real library): the seek bar standing upright.
package com.jaygoo.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A RangeSeekBar running from its minimum at the bottom to its maximum at the top.
 */
public class VerticalRangeSeekBar extends RangeSeekBar {

    public VerticalRangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean isVertical() {
        return true;
    }
}
