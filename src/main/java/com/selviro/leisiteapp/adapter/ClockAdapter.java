/*
 * Binds alarm entries to rows showing time, mark, repeat mode and an on/off switch. Switch toggles
 * go to one optional listener as the row index plus the new state; when no listener is set, a
 * toggle changes only the switch.
 */
package com.selviro.leisiteapp.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.suke.widget.SwitchButton;
import com.selviro.leisiteapp.R;
import com.selviro.leisiteapp.bean.AlarmBean;

public class ClockAdapter extends BaseQuickAdapter<AlarmBean, BaseViewHolder> {

    public ClockAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AlarmBean clockBean) {
        TextView tvTime = helper.findView(R.id.tv_time);
        TextView tvMark = helper.findView(R.id.tv_mark);
        TextView tvNum = helper.findView(R.id.tv_num);
        SwitchButton sb =  helper.findView(R.id.sb);
        // Hour and minute are joined with a full-width colon and no padding, so hour 7 and minute
        // 5 show as 7：5.
        tvTime.setText(clockBean.getHour()+"："+clockBean.getMin());
        tvMark.setText(clockBean.getMark());
        tvNum.setText(clockBean.getRepeatMode());
        sb.setChecked(clockBean.isOpen());

        sb.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (switchButtonChangeListener != null) {
                    // The index is looked up when the toggle happens, not at bind time, so it
                    // follows the item's current place in the data list.
                    switchButtonChangeListener.onChange(getItemPosition(clockBean),isChecked);
                }
            }
        });


    }


    public SwitchButtonChangeListener switchButtonChangeListener;

    public void setSwitchButtonChangeListener(SwitchButtonChangeListener switchButtonChangeListener) {
        this.switchButtonChangeListener = switchButtonChangeListener;
    }

    public interface SwitchButtonChangeListener{
        void onChange(int position,boolean isChecked);
    }
}
