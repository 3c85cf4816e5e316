package com.selviro.leisiteapp.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selviro.leisiteapp.R;

/**
 * Shows plain strings in tv_time, one per row.
 */
public class ClockSetAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ClockSetAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The layout must contain tv_time.
        TextView tvTime = helper.findView(R.id.tv_time);
        tvTime.setText(item);
    }
}
