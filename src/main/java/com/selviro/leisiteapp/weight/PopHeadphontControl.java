package com.selviro.leisiteapp.weight;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.selviro.leisiteapp.databinding.PopHeadphoneControlBinding;
import com.selviro.leisiteapp.util.DensityUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * Wheel choice of one title; titles and codes are paired by index. On confirm the chosen code is
 * left in {@link #function} and the chosen title goes to the listener.
 */
public class PopHeadphontControl extends BasePopupWindow {

    /**
     * Code of the last confirmed choice, read by the key settings screen.
     */
    public static int function;

    private PopHeadphoneControlBinding binding;
    private int selectIndex;

    public OnPopClick onPopClick;


    public PopHeadphontControl(Context context, String[] titles, int[] codes) {
        super(context);
        binding = PopHeadphoneControlBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        setOutSideTouchable(false);
        setWidth(DensityUtils.dip2px(context, 390));
        setHeight(DensityUtils.dip2px(context, 845));

        // titles and codes must have the same length, since a title's index is also its code's
        // index.
        List<String> list = new ArrayList<>(Arrays.asList(titles));
        binding.pvPickView.setData(list);
        // Confirming without a drag picks the first title.
        binding.pvPickView.setSelected(0);
        selectIndex = 0;

        binding.pvPickView.setOnSelectListener(new PickView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                // indexOf finds the first match, so duplicate titles map to the first one's code.
                selectIndex = list.indexOf(text);
            }
        });

        binding.tvDetermine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is static, so it is shared by all instances and kept after the pop-up
                // closes. Confirming does not close it.
                function = codes[selectIndex];
                if (onPopClick != null) {
                    onPopClick.onClick(titles[selectIndex]);
                }
            }
        });
    }

    public void setOnPopClick(OnPopClick onPopClick) {
        this.onPopClick = onPopClick;
    }

    public interface OnPopClick {
        void onClick(String name);
    }
}
