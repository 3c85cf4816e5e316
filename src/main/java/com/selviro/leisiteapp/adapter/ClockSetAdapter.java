package com.selviro.leisiteapp.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selviro.leisiteapp.R;

/**
 * Shows plain strings in tv_time, one per row; the picked row is drawn in the accent colour.
 */
public class ClockSetAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ClockSetAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Index of the picked row; the first row until another is picked.
     */
    private int position = 0;

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The layout must contain tv_time.
        TextView tvTime = helper.findView(R.id.tv_time);
        tvTime.setText(item);
        tvTime.setTextColor(getContext().getResources().getColor(position == getItemPosition(item) ? R.color.color_6AABF1 : R.color.color_333333));
    }

    public void setCurrentPosition(int position) {
        this.position = position;
        notifyDataSetChanged();
    }

    public int getCurrentPosition() {
        return position;
    }
}
