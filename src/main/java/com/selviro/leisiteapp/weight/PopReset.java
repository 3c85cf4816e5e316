/*
 * Fixed-size pop-up whose texts come from setInfo() and setButton(). Outside taps are turned off,
 * so it closes through its cancel button or when the caller dismisses it.
 */
package com.selviro.leisiteapp.weight;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.selviro.leisiteapp.databinding.PopResetBinding;
import com.selviro.leisiteapp.util.DensityUtils;

import razerdp.basepopup.BasePopupWindow;

/**
 * Confirm dialog: title, message, cancel and confirm. Cancel closes it; confirm goes to the
 * listener, which closes it itself when it wants to.
 */
public class PopReset extends BasePopupWindow {

    private PopResetBinding binding;

    /**
     * Also set by setOnPopClick(). The confirm click reads it when tapped, so a listener set after
     * construction still takes effect.
     */
    public OnPopClick onPopClick;


    public PopReset(Context context) {
        super(context);
        binding = PopResetBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        setOutSideTouchable(false);
        setWidth(DensityUtils.dip2px(context, 390));
        setHeight(DensityUtils.dip2px(context, 845));

        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        binding.tvDetermine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, confirm does nothing, since it never dismisses the pop-up
                // itself.
                if (onPopClick != null) {
                    onPopClick.onClick();
                }
            }
        });
    }

    /**
     * The texts are set straight on the bound views, so this works before or after the pop-up is
     * shown.
     */
    public void setInfo(String title, String content) {
        binding.tvTitle.setText(title);
        binding.tvContent.setText(content);
    }

    public void setButton(String cancel, String confirm) {
        binding.tvCancel.setText(cancel);
        binding.tvDetermine.setText(confirm);
    }

    public void setOnPopClick(OnPopClick onPopClick) {
        this.onPopClick = onPopClick;
    }

    public interface OnPopClick {
        void onClick();
    }
}
