/*
 * Shows a popup that asks for a name. setInfo sets the title and hint and clears the field.
 * Confirm sends the typed text to the OnPopClick listener, and cancel closes the popup. Confirm
 * leaves the popup open, so the listener decides when to close it.
 */
package com.selviro.leisiteapp.weight;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.selviro.leisiteapp.R;
import com.selviro.leisiteapp.util.DensityUtils;

import razerdp.basepopup.BasePopupWindow;

public class PopSetName extends BasePopupWindow  {

    private View     groupView;
    private TextView tvTitle;
    private TextView tvName;
    private TextView tvCancel;
    private TextView tvDetermine;

    public OnPopClick onPopClick;


    public PopSetName(Context context) {
        super(context);
        groupView = LayoutInflater.from(context).inflate(R.layout.pop_set_name, null);
        setContentView(groupView);
        setOutSideTouchable(false);
        setWidth(DensityUtils.dip2px(context, 390));
        setHeight(DensityUtils.dip2px(context, 845));

        tvTitle = groupView.findViewById(R.id.tv_title);
        // The et_name view is held as a TextView, and the entered name is read from it on confirm.
        tvName = groupView.findViewById(R.id.et_name);
        tvCancel = groupView.findViewById(R.id.tv_cancel);
        tvDetermine = groupView.findViewById(R.id.tv_determine);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvDetermine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPopClick!=null){
                    // The raw text is passed on with no trimming or checks, so it may be an empty
                    // string.
                    onPopClick.onClick(tvName.getText().toString());
                }
            }
        });
    }

    public void setInfo(String title, String str){
        tvTitle.setText(title);
        tvName.setHint(str);
        // Clearing the field on each setInfo means a reopened popup starts empty and shows the new
        // hint.
        tvName.setText("");
    }

    public void setOnPopClick(OnPopClick onPopClick) {
        this.onPopClick = onPopClick;
    }

    public interface OnPopClick {
        void onClick(String name);
    }
}
