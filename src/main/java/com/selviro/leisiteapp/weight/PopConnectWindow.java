/*
 * Pop-up showing a connected headset's name, battery percentage and product picture; its cancel
 * icon closes it. showInfo() fills the views and can be called again to refresh them.
 */
package com.selviro.leisiteapp.weight;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.selviro.leisiteapp.R;
import com.selviro.leisiteapp.base.Address;
import com.selviro.leisiteapp.databinding.PopConnectWindowBinding;

import razerdp.basepopup.BasePopupWindow;

/**
 * Pop-up shown when a headset connects: its picture, name and battery.
 */
public class PopConnectWindow extends BasePopupWindow {

    private PopConnectWindowBinding binding;


    public PopConnectWindow(Context context) {
        super(context);
        binding = PopConnectWindowBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());

        binding.ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * The caller passes the battery reported by the headset; the picture follows the selected
     * device's pid, as in the device list.
     */
    public void showInfo(String name, int battery) {
        binding.tvName.setText(name);
        // The battery value is used as given for both the text and the bar: 80 shows "80%" and
        // sets the bar's progress to 80.
        binding.tvLeftBattery.setText(battery + "%");
        binding.pbBatteryLeft.setProgress(battery);
        // Reads the global selected device, so one must be set before the call. Pids other than 1,
        // 2, 3, 4, 7 and 8 leave the picture as it was.
        switch (Address.currentSelectDevice.getPid()) {
            case 1:
                binding.ivImg.setImageResource(R.mipmap.device_bh10);
                break;
            case 4:
                binding.ivImg.setImageResource(R.mipmap.device_rt10);
                break;
            case 2:
            case 3:
                binding.ivImg.setImageResource(R.mipmap.device_rs20);
                break;
            case 7:
                binding.ivImg.setImageResource(R.mipmap.device_bh23);
                break;
            case 8:
                binding.ivImg.setImageResource(R.drawable.device_f10);
                break;
        }
    }
}
