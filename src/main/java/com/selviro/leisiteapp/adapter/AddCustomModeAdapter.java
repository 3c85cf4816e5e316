/*
 * Binds custom mode entries to rows. An entry flagged as the add entry shows only the add icon
 * with its name hidden; every other entry shows its name and a selectable icon. The highlighted
 * entry is tracked by index in position, and setCurrentPosition redraws all rows so the old and
 * new highlights both update.
 */
package com.selviro.leisiteapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selviro.leisiteapp.R;
import com.selviro.leisiteapp.bean.CustomModeBean;

public class AddCustomModeAdapter extends BaseQuickAdapter<CustomModeBean, BaseViewHolder> {

    public AddCustomModeAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Index of the highlighted entry; -1 matches no row, so nothing is highlighted until
     * setCurrentPosition is called.
     */
    public  int position = -1;

    @Override
    protected void convert(BaseViewHolder helper, CustomModeBean item) {
        TextView tvName = helper.findView(R.id.tv_custom);
        ImageView ivType =  helper.findView(R.id.iv_custom);
        tvName.setSelected(false);
        tvName.setTextColor(getContext().getColor(R.color.color_333333));
        tvName.setVisibility(item.isAdd()?View.GONE:View.VISIBLE);
        ivType.setImageResource(item.isAdd()?R.mipmap.add_eq_mode:R.drawable.select_eq_type1);
        if (!item.isAdd()) {
            ivType.setSelected(position == getItemPosition(item));
            tvName.setText(item.getName());
        }
    }

    public void setCurrentPosition(int position) {
        this.position = position;
        notifyDataSetChanged();
    }

    public int getCurrentPosition() {
        return position;
    }



}
