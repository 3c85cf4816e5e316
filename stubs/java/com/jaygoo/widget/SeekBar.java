// Replacement for RangeSeekBar (not the real library): the thumb of a seek bar.
package com.jaygoo.widget;

/**
 * One thumb of a RangeSeekBar; its progress is a value within the bar's range.
 */
public class SeekBar {

    float progress;

    public float getProgress() {
        return progress;
    }
}
