/*
 * Fills each row's tv_name with the name of a DeviceInfoBean; the adapter keeps no state of its
 * own and binds nothing else from the item.
 */
package com.selviro.leisiteapp.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selviro.leisiteapp.R;
import com.selviro.leisiteapp.bean.DeviceInfoBean;

public class AddDeviceAdapter extends BaseQuickAdapter<DeviceInfoBean, BaseViewHolder> {

    public AddDeviceAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceInfoBean item) {
        TextView tvName = helper.findView(R.id.tv_name);
        tvName.setText(item.getName());
    }
}
