/*
 * Shows a popup with two PickView wheels for hour and minute, filled from the constructor lists.
 * Each wheel's select callback stores the chosen string in a public field. Confirm parses both
 * fields as ints and passes them to the OnPopClick listener. Cancel closes the popup, while
 * confirm leaves it open.
 */
package com.selviro.leisiteapp.weight;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.selviro.leisiteapp.R;
import com.selviro.leisiteapp.util.DensityUtils;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class PopTiming extends BasePopupWindow  {

    private View     groupView;
    private PickView pvHour;
    private PickView pvMinute;
    private TextView tvCancel;
    private TextView tvDetermine;
    public String selectContentHour;
    public String selectContentMinute;

    public OnPopClick onPopClick;


    public PopTiming(Context context,List<String> hours,List<String> minutes) {
        super(context);
        groupView = LayoutInflater.from(context).inflate(R.layout.pop_timing, null);
        setContentView(groupView);
        setOutSideTouchable(false);
        setWidth(DensityUtils.dip2px(context, 390));
        setHeight(DensityUtils.dip2px(context, 845));

        pvHour = findViewById(R.id.pv_hour);
        pvMinute = findViewById(R.id.pv_minute);
        tvCancel = findViewById(R.id.tv_cancel);
        tvDetermine = findViewById(R.id.tv_determine);

        pvHour.setData(hours);
        pvHour.setSelected(1);
        pvMinute.setData(minutes);
        pvMinute.setSelected(1);

        // These defaults are what confirm reports if the user never moves a wheel.
        selectContentHour = "1";
        selectContentMinute = "2";

        pvHour.setOnSelectListener(new PickView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                // The loop stores the list entry equal to the selected text. With duplicate
                // entries the last match wins, and text not found in the list keeps the previous
                // value.
                for (int i = 0; i < hours.size(); i++) {
                    if (hours.get(i).equals(text)){
                        selectContentHour = hours.get(i);
                    }
                }
            }
        });

        pvMinute.setOnSelectListener(new PickView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                // Same lookup as for hours, applied to the minutes list.
                for (int i = 0; i < minutes.size(); i++) {
                    if (minutes.get(i).equals(text)){
                        selectContentMinute = minutes.get(i);
                    }
                }
            }
        });


        tvDetermine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPopClick!=null){
                    // Both fields must hold numeric strings: "07" parses to 7, while a label such
                    // as "7h" would throw NumberFormatException.
                    onPopClick.onClick(Integer.parseInt(selectContentHour), Integer.parseInt(selectContentMinute));
                }
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setOnPopClick(OnPopClick onPopClick) {
        this.onPopClick = onPopClick;
    }

    public interface OnPopClick{
        void onClick(int hour, int minute);
    }
}
