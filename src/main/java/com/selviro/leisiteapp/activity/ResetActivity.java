/*
 * Offers two device reset actions behind one shared confirmation popup. Each row sets type before
 * it shows the popup, and the confirm callback reads it. Type 0 sends a fixed custom command to
 * the device in use and clears the saved custom EQ. Both types clear the saved device list and
 * disconnect the device in use.
 */
package com.selviro.leisiteapp.activity;

import android.view.View;

import com.jieli.bluetooth.bean.base.CommandBase;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.utils.CommandBuilder;
import com.selviro.leisiteapp.R;
import com.selviro.leisiteapp.base.BaseActivity;
import com.selviro.leisiteapp.base.BasePresenterI;
import com.selviro.leisiteapp.databinding.ActivityResetBinding;
import com.selviro.leisiteapp.util.SharePreferencesUtil;
import com.selviro.leisiteapp.weight.PopReset;

/**
 * @explain：恢复出厂设置
 */
public class ResetActivity extends BaseActivity<BasePresenterI, ActivityResetBinding> implements View.OnClickListener {

    /**
     * Raw payload wrapped by CommandBuilder.buildCustomCmd for the restore-defaults action.
     */
    private static final byte[] bytes = {(byte) 0xAA, 0x01, 0x55};
    public PopReset popReset;
    /**
     * Set by the tapped row just before the popup opens: 0 is restore defaults, 1 is clear pairing
     * record.
     */
    private int type = 0;

    @Override
    public ActivityResetBinding getViewBinding() {
        return ActivityResetBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        mViewBinding.ivBack.setOnClickListener(this);
        mViewBinding.llRestoreDefaultSettings.setOnClickListener(this);
        mViewBinding.llClearRecord.setOnClickListener(this);
    }

    @Override
    public void showDataError(String errorMessage) {

    }

    @Override
    public void showContentView() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_restore_default_settings:

                type = 0;

                // The popup is created once and shared by both rows; only its texts change, so
                // type alone decides what confirming does.
                if (popReset == null) {
                    popReset = new PopReset(ResetActivity.this);

                    popReset.setOnPopClick(onPopClick);
                }
                popReset.setInfo(getString(R.string.restore_default_setting),getString(R.string.restore_default_setting_hint));
                popReset.showPopupWindow();

                break;
            case R.id.ll_clear_record:

                type = 1;

                if (popReset == null) {
                    popReset = new PopReset(ResetActivity.this);
                    popReset.setOnPopClick(onPopClick);
                }
                popReset.setInfo(getString(R.string.clear_pairing_record),getString(R.string.clear_pairing_record_hint));
                popReset.showPopupWindow();
                break;
        }
    }

    PopReset.OnPopClick onPopClick = new PopReset.OnPopClick() {
        @Override
        public void onClick() {

            // Dismissed first, so the popup is gone before the device commands run.
            popReset.dismiss();

            if (type == 0) {
                RCSPController instance = RCSPController.getInstance();
                CommandBase command = CommandBuilder.buildCustomCmd(bytes);
                // Sent to the device in use with no response callback; the device is disconnected
                // right after this.
                instance.sendRcspCommand(instance.getUsingDevice(), command, null);

                new SharePreferencesUtil().putString(context,"custom_eq","");
            }

            // Runs for both types, so clearing the pairing record also clears the saved device
            // list before the disconnect.
            new SharePreferencesUtil().putString(context,"device_list","");

            RCSPController.getInstance().disconnectDevice(RCSPController.getInstance().getUsingDevice());
        }
    };
}
