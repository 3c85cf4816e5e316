/*
 * Wraps ten vertical seek bars, inflated from one layout, into a single equalizer panel that
 * converts between each bar's raw progress and a signed offset around Constant.EQ_BASE_VALUE. The
 * view listens to all ten bars itself. Every range change pushes the full list of ten offsets to
 * the registered OnListener's onChange, and a released touch pushes the list to onStop while the
 * panel is enabled. showData goes the other way, shifting stored offsets back up by the base value
 * to place the thumbs. Lists in both directions hold bands in bar order, index 0 for seekbar_1
 * through index 9 for seekbar_10.
 */
package com.selviro.leisiteapp.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.jaygoo.widget.VerticalRangeSeekBar;
import com.selviro.leisiteapp.R;
import com.selviro.leisiteapp.base.Constant;

import java.util.Arrays;
import java.util.List;

public class EqSeekBarView extends FrameLayout implements OnRangeChangedListener {

    private VerticalRangeSeekBar seekbar_1;
    private VerticalRangeSeekBar seekbar_2;
    private VerticalRangeSeekBar seekbar_3;
    private VerticalRangeSeekBar seekbar_4;
    private VerticalRangeSeekBar seekbar_5;
    private VerticalRangeSeekBar seekbar_6;
    private VerticalRangeSeekBar seekbar_7;
    private VerticalRangeSeekBar seekbar_8;
    private VerticalRangeSeekBar seekbar_9;
    private VerticalRangeSeekBar seekbar_10;

    public EqSeekBarView(Context context) {
        this(context, null);
    }

    public EqSeekBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EqSeekBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflating with a null root drops the layout root's own XML layout params, so addView at
        // the end attaches it with FrameLayout's defaults.
        View view = View.inflate(context, R.layout.view_eq_seekbar, null);
        seekbar_1 = view.findViewById(R.id.seekbar_1);
        seekbar_2 = view.findViewById(R.id.seekbar_2);
        seekbar_3 = view.findViewById(R.id.seekbar_3);
        seekbar_4 = view.findViewById(R.id.seekbar_4);
        seekbar_5 = view.findViewById(R.id.seekbar_5);
        seekbar_6 = view.findViewById(R.id.seekbar_6);
        seekbar_7 = view.findViewById(R.id.seekbar_7);
        seekbar_8 = view.findViewById(R.id.seekbar_8);
        seekbar_9 = view.findViewById(R.id.seekbar_9);
        seekbar_10 = view.findViewById(R.id.seekbar_10);

        // Tags carry each bar's zero-based band index, which matches its position in the lists
        // from getValues and for showData.
        seekbar_1.setTag(0);
        seekbar_2.setTag(1);
        seekbar_3.setTag(2);
        seekbar_4.setTag(3);
        seekbar_5.setTag(4);
        seekbar_6.setTag(5);
        seekbar_7.setTag(6);
        seekbar_8.setTag(7);
        seekbar_9.setTag(8);
        seekbar_10.setTag(9);

        // Every bar starts at the base value, which getValues reports as an offset of 0, a flat
        // curve.
        seekbar_1.setProgress(Constant.EQ_BASE_VALUE);
        seekbar_2.setProgress(Constant.EQ_BASE_VALUE);
        seekbar_3.setProgress(Constant.EQ_BASE_VALUE);
        seekbar_4.setProgress(Constant.EQ_BASE_VALUE);
        seekbar_5.setProgress(Constant.EQ_BASE_VALUE);
        seekbar_6.setProgress(Constant.EQ_BASE_VALUE);
        seekbar_7.setProgress(Constant.EQ_BASE_VALUE);
        seekbar_8.setProgress(Constant.EQ_BASE_VALUE);
        seekbar_9.setProgress(Constant.EQ_BASE_VALUE);
        seekbar_10.setProgress(Constant.EQ_BASE_VALUE);

        // One shared listener serves all ten bars; the callbacks never check which bar fired and
        // always report every band.
        seekbar_1.setOnRangeChangedListener(this);
        seekbar_2.setOnRangeChangedListener(this);
        seekbar_3.setOnRangeChangedListener(this);
        seekbar_4.setOnRangeChangedListener(this);
        seekbar_5.setOnRangeChangedListener(this);
        seekbar_6.setOnRangeChangedListener(this);
        seekbar_7.setOnRangeChangedListener(this);
        seekbar_8.setOnRangeChangedListener(this);
        seekbar_9.setOnRangeChangedListener(this);
        seekbar_10.setOnRangeChangedListener(this);

        addView(view);
    }

    /**
     * Single package-visible callback slot; while it is null, changes are not reported.
     */
    OnListener mOnListener;

    @Override
    public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
        // Fires for every change a bar reports, whether it came from the user or not, because
        // isFromUser is ignored and the enabled state is not checked here.
        if (mOnListener != null) {
            mOnListener.onChange(getValues());
        }
    }

    /**
     * Reads each bar's left thumb, rounds it to the nearest whole step and subtracts the base
     * value. With base B, a thumb at B+3.4 reports 3 and one at B-2.6 reports -3. The returned
     * list is fixed-size.
     */
    private List<Float> getValues() {
        return Arrays.asList(
                Math.round(seekbar_1.getLeftSeekBar().getProgress()) - Constant.EQ_BASE_VALUE,//转为整数
                Math.round(seekbar_2.getLeftSeekBar().getProgress()) - Constant.EQ_BASE_VALUE,
                Math.round(seekbar_3.getLeftSeekBar().getProgress()) - Constant.EQ_BASE_VALUE,
                Math.round(seekbar_4.getLeftSeekBar().getProgress()) - Constant.EQ_BASE_VALUE,
                Math.round(seekbar_5.getLeftSeekBar().getProgress()) - Constant.EQ_BASE_VALUE,
                Math.round(seekbar_6.getLeftSeekBar().getProgress()) - Constant.EQ_BASE_VALUE,
                Math.round(seekbar_7.getLeftSeekBar().getProgress()) - Constant.EQ_BASE_VALUE,
                Math.round(seekbar_8.getLeftSeekBar().getProgress()) - Constant.EQ_BASE_VALUE,
                Math.round(seekbar_9.getLeftSeekBar().getProgress()) - Constant.EQ_BASE_VALUE,
                Math.round(seekbar_10.getLeftSeekBar().getProgress()) - Constant.EQ_BASE_VALUE
        );
    }

    @Override
    public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

    }

    @Override
    public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
        // Unlike onChange, the final values are delivered only while this panel is enabled.
        if (mOnListener != null && isEnabled()) {
            mOnListener.onStop(getValues());
        }
    }


    public void setOnListener(OnListener mOnListener) {
        this.mOnListener = mOnListener;
    }

    public interface OnListener {
        void onStop(List<Float> values);

        void onChange(List<Float> values);
    }

    public void showData(List<Float> values) {
        // A null list or one with fewer than ten values is ignored and leaves every thumb where it
        // is; entries past index 9 are unused. Each offset is shifted back up by the base value,
        // so offset 0 puts the thumb at B.
        if (null != values && !values.isEmpty() && values.size() >= 10) {
            seekbar_1.setProgress(values.get(0) + Constant.EQ_BASE_VALUE);
            seekbar_2.setProgress(values.get(1) + Constant.EQ_BASE_VALUE);
            seekbar_3.setProgress(values.get(2) + Constant.EQ_BASE_VALUE);
            seekbar_4.setProgress(values.get(3) + Constant.EQ_BASE_VALUE);
            seekbar_5.setProgress(values.get(4) + Constant.EQ_BASE_VALUE);
            seekbar_6.setProgress(values.get(5) + Constant.EQ_BASE_VALUE);
            seekbar_7.setProgress(values.get(6) + Constant.EQ_BASE_VALUE);
            seekbar_8.setProgress(values.get(7) + Constant.EQ_BASE_VALUE);
            seekbar_9.setProgress(values.get(8) + Constant.EQ_BASE_VALUE);
            seekbar_10.setProgress(values.get(9) + Constant.EQ_BASE_VALUE);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Disabling the panel also disables every bar so none can be dragged, and it suppresses
        // onStop in onStopTrackingTouch.
        super.setEnabled(enabled);
        seekbar_1.setEnabled(enabled);
        seekbar_2.setEnabled(enabled);
        seekbar_3.setEnabled(enabled);
        seekbar_4.setEnabled(enabled);
        seekbar_5.setEnabled(enabled);
        seekbar_6.setEnabled(enabled);
        seekbar_7.setEnabled(enabled);
        seekbar_8.setEnabled(enabled);
        seekbar_9.setEnabled(enabled);
        seekbar_10.setEnabled(enabled);
    }


}
