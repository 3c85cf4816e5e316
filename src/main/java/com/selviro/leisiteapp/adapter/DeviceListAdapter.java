/*
 * Binds saved or scanned devices to rows showing a picture chosen by product id, the name and,
 * where the layout has them, the MAC address and a connection label. Connection state comes from
 * the RCSP controller's list of connected Bluetooth devices, matched by address. That lookup runs
 * only when the global BLE_CONNECT flag is on; otherwise every row reads as not connected. The
 * same adapter serves layouts with and without the address and status views.
 */
package com.selviro.leisiteapp.adapter;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.selviro.leisiteapp.R;
import com.selviro.leisiteapp.base.Address;
import com.selviro.leisiteapp.bean.DeviceInfoBean;

import java.util.List;

public class DeviceListAdapter extends BaseQuickAdapter<DeviceInfoBean, BaseViewHolder> {

    public DeviceListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceInfoBean item) {
        TextView tvName = helper.findView(R.id.tv_name);
        TextView tvAddress = helper.findView(R.id.tv_address);
        TextView tvConnectState = helper.findView(R.id.tv_connect_state);
        ImageView ivDevice = helper.findView(R.id.iv_device);
        // Each known pid selects a product picture; pids 2 and 3 share one image, and any other
        // pid leaves the image view as it was.
        if (item.getPid() == 1) {
            ivDevice.setImageResource(R.mipmap.device_bh10);
        } else if (item.getPid() == 4) {
            ivDevice.setImageResource(R.mipmap.device_rt10);
        } else if (item.getPid() == 3) {
            ivDevice.setImageResource(R.mipmap.device_rs20);
        } else if (item.getPid() == 7) {
            ivDevice.setImageResource(R.mipmap.device_bh23);
        } else if (item.getPid() == 2) {
            ivDevice.setImageResource(R.mipmap.device_rs20);
        }else if (item.getPid() == 8) {
            ivDevice.setImageResource(R.drawable.device_f10);
        }

        tvName.setText(item.getName());
        // The address view is optional in the layout, so it is filled only when present.
        if(tvAddress != null) {


            tvAddress.setText(item.getMac());
        }
        // bg_ll marks the layout that shows connection state; rows without it skip the lookup
        // entirely.
        if (helper.findView(R.id.bg_ll) != null) {
            boolean isConnected = false;
            //ble
            if (Address.BLE_CONNECT) {
                List<BluetoothDevice> list = RCSPController.getInstance().getConnectedDeviceList();
                // A row counts as connected when the address of any connected device equals the
                // item's MAC string exactly.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getAddress().equals(item.getMac())) {
                        isConnected = true;
                    }
                }
                tvConnectState.setText(isConnected ? getContext().getString(R.string.device_connected) : getContext().getString(R.string.device_not_connected));
                tvConnectState.setCompoundDrawablesWithIntrinsicBounds(isConnected ? getContext().getDrawable(R.drawable.shape_41dd48_radius_45) : getContext().getDrawable(R.drawable.shape_999999_radius_45), null, null, null);
            } else {
                helper.findView(R.id.bg_ll).setSelected(false);
                tvConnectState.setText(getContext().getString(R.string.device_not_connected));
                tvConnectState.setCompoundDrawablesWithIntrinsicBounds(getContext().getDrawable(R.drawable.shape_999999_radius_45), null, null, null);
            }
        }
    }
}
