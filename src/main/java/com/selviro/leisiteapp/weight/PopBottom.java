package com.selviro.leisiteapp.weight;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.selviro.leisiteapp.R;
import com.selviro.leisiteapp.databinding.PopBottomBinding;

import razerdp.basepopup.BasePopupWindow;

/**
 * Bottom sheet with three choices: photograph, album and cancel by default, or the three map apps
 * after showInfo(). Cancel (the third row) closes the sheet before telling the listener.
 */
public class PopBottom extends BasePopupWindow {

    private PopBottomBinding binding;

    public OnPopClick onPopClick;


    public PopBottom(Context context) {
        super(context);
        binding = PopBottomBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        // The sheet wraps its rows, so it sits at the bottom rather than filling the screen
        setPopupGravity(Gravity.BOTTOM);

        binding.tvPhotograph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first two rows leave the sheet open; the listener closes it if it needs to.
                if (onPopClick != null) {
                    onPopClick.clickPhotograph();
                }
            }
        });

        binding.tvAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPopClick != null) {
                    onPopClick.clickAlbum();
                }
            }
        });

        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this row closes the sheet, and it does so before the listener runs. After
                // showInfo() that is the third map's row.
                dismiss();
                if (onPopClick != null) {
                    onPopClick.clickCancel();
                }
            }
        });
    }

    /**
     * Turns the rows into the map choice: Gaode, Baidu, Tencent, in the order the find screen
     * handles them.
     */
    public void showInfo() {
        // Only the texts change. The listener's methods keep their names, so clickPhotograph means
        // the first map.
        binding.tvPhotograph.setText(getContext().getString(R.string.map_gaode));
        binding.tvAlbum.setText(getContext().getString(R.string.map_baidu));
        binding.tvCancel.setText(getContext().getString(R.string.map_tencent));
    }

    public void setOnPopClick(OnPopClick onPopClick) {
        this.onPopClick = onPopClick;
    }

    public interface OnPopClick {
        void clickPhotograph();

        void clickAlbum();

        void clickCancel();
    }
}
