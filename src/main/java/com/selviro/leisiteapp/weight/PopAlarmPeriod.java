/*
 * Pop-up listing seven days, one per row. Row i, mark i and DAYS[i] share one index, so the three
 * arrays must keep the same length and order. A tap on a row marks that row and sends its day name
 * to the listener. The pop-up stays open until the dimmed area is tapped.
 */
package com.selviro.leisiteapp.weight;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.selviro.leisiteapp.R;
import com.selviro.leisiteapp.databinding.PopAlarmPeriodBinding;
import com.selviro.leisiteapp.util.DensityUtils;

import razerdp.basepopup.BasePopupWindow;

/**
 * Choice of the day an alarm repeats on: seven rows, Monday first. A tap selects the row's mark
 * (select_alarm_period) and hands the day's name to the listener; a tap on the dimmed area
 * closes the pop-up.
 */
public class PopAlarmPeriod extends BasePopupWindow {

    // Day names by row; R.string.weekday is the seventh day
    private static final int[] DAYS = {R.string.monday, R.string.tuesday, R.string.wednesday,
            R.string.thursday, R.string.friday, R.string.saturday, R.string.weekday};

    private PopAlarmPeriodBinding binding;
    private View[] rows;
    private View[] marks;

    /**
     * Public, so a caller may also assign it directly instead of through the setter.
     */
    public SelectPeriodListener selectPeriodListener;


    public PopAlarmPeriod(Context context) {
        super(context);
        binding = PopAlarmPeriodBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        // Outside taps do not close the pop-up; the click listener on binding.rl does that
        // instead.
        setOutSideTouchable(false);
        setWidth(DensityUtils.dip2px(context, 390));
        setHeight(DensityUtils.dip2px(context, 845));

        rows = new View[]{binding.llPeriod1, binding.llPeriod2, binding.llPeriod3, binding.llPeriod4,
                binding.llPeriod5, binding.llPeriod6, binding.llPeriod7};
        marks = new View[]{binding.viewSelect1, binding.viewSelect2, binding.viewSelect3, binding.viewSelect4,
                binding.viewSelect5, binding.viewSelect6, binding.viewSelect7};

        for (int i = 0; i < rows.length; i++) {
            // Copied into a final local so each listener keeps its own row index rather than the
            // loop variable.
            final int position = i;
            rows[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(position);
                }
            });
        }

        binding.rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void select(int position) {
        // Clears every other mark, so at most one row shows as selected.
        for (int i = 0; i < marks.length; i++) {
            marks[i].setSelected(i == position);
        }
        // With no listener set, only the marks change.
        if (selectPeriodListener != null) {
            selectPeriodListener.selectChange(getContext().getString(DAYS[position]));
        }
    }

    public void setSelectPeriodListener(SelectPeriodListener selectPeriodListener) {
        this.selectPeriodListener = selectPeriodListener;
    }

    public interface SelectPeriodListener {
        void selectChange(String s);
    }
}
