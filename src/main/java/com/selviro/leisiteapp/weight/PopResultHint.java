/*
 * Shows a fixed-size popup with a status icon, a message and one button. setInfo picks the success
 * or error icon from the numeric type and fills the message either from the caller's text or from
 * a string resource chosen by that type. The button only forwards to the listener set through
 * setPopButtonListener. Touching outside does not close the popup, and nothing in this class
 * closes it on a button press, so closing is left to the listener.
 */
package com.selviro.leisiteapp.weight;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selviro.leisiteapp.R;
import com.selviro.leisiteapp.util.DensityUtils;

import razerdp.basepopup.BasePopupWindow;

public class PopResultHint extends BasePopupWindow  {

    private View     groupView;
    private ImageView iv_img;
    private TextView tv_content;
    private TextView tv_button;
    public PopButtonListener popButtonListener;


    public PopResultHint(Context context ) {
        super(context);
        groupView = LayoutInflater.from(context).inflate(R.layout.pop_result_hint, null);
        setContentView(groupView);
        setOutSideTouchable(false);
        setWidth(DensityUtils.dip2px(context, 390));
        setHeight(DensityUtils.dip2px(context, 845));

        iv_img = groupView.findViewById(R.id.iv_img);
        tv_content = groupView.findViewById(R.id.tv_content);
        tv_button = groupView.findViewById(R.id.tv_button);

        // The click is forwarded without a null check, so setPopButtonListener must be called
        // before the popup is shown.
        groupView.findViewById(R.id.tv_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popButtonListener.clickButton();
            }
        });
    }
    public void setInfo(int type, String str){
        // Types 2 and 3 get the error icon, and every other value, including unknown ones, gets
        // the success icon.
        iv_img.setImageDrawable(type==2||type==3?getContext().getResources().getDrawable(R.mipmap.result_error):getContext().getResources().getDrawable(R.mipmap.result_succ));
        // Non-empty caller text takes precedence over the type's default message and returns
        // early; null or empty text falls through to the switch.
        if (!TextUtils.isEmpty(str)){
            tv_content.setText(str);
            return;
        }
        // A type outside 0 to 5 keeps the message text from the previous call, or the layout's
        // text on first use.
        switch (type){
            case 0:  // 注册
                tv_content.setText(getContext().getString(R.string.register_succ));
                break;
            case 1:  // 密码找回
                tv_content.setText(getContext().getString(R.string.retrieve_psw_succ));
                break;
            case 2:
                tv_content.setText(getContext().getString(R.string.psw_number_error));
                break;
            case 3:  // 验证码错误
                tv_content.setText(getContext().getString(R.string.vcode_error));
                break;
            case 4: // 密码设置成功
                tv_content.setText(getContext().getString(R.string.psw_set_succ));
                break;
            case 5: // 手机号修改成功
                tv_content.setText(getContext().getString(R.string.phone_number_change_succ));
                break;
        }
    }

    public void setPopButtonListener(PopButtonListener popButtonListener) {
        this.popButtonListener = popButtonListener;
    }

    public interface PopButtonListener{
        void clickButton();
    }
}
