/*
 * Handles the settings actions: a stored connection-popup switch, language choice, cache clearing,
 * the account page and renaming the connected device. The switch writes the "sp_popwindow" boolean
 * to preferences on every change. Picking a language sets Constant.LANGUAGE and, if MultiLanguages
 * accepts the locale, finishes every activity and restarts MainActivity. Renaming needs both BLE
 * connection flags and sends the UTF-8 name to the device in use. On success it updates
 * Address.currentSelectDevice, the device picked in the search screen, and saves it again.
 */
package com.selviro.leisiteapp.activity;

import android.bluetooth.BluetoothDevice;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.CleanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.language.LocaleContract;
import com.hjq.language.MultiLanguages;
import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;
import com.suke.widget.SwitchButton;
import com.selviro.leisiteapp.R;
import com.selviro.leisiteapp.base.Address;
import com.selviro.leisiteapp.base.BaseActivity;
import com.selviro.leisiteapp.base.BasePresenterI;
import com.selviro.leisiteapp.base.Constant;
import com.selviro.leisiteapp.databinding.ActivitySettingBinding;
import com.selviro.leisiteapp.util.SharePreferencesUtil;
import com.selviro.leisiteapp.util.ToastUtil;
import com.selviro.leisiteapp.weight.AppManager;
import com.selviro.leisiteapp.weight.PopHeadphontControl;
import com.selviro.leisiteapp.weight.PopSetName;

import java.io.UnsupportedEncodingException;

public class SettingActivity extends BaseActivity<BasePresenterI, ActivitySettingBinding> implements View.OnClickListener {
    private PopHeadphontControl popHeadphontControl;
    private PopSetName popSetName;

    @Override
    public ActivitySettingBinding getViewBinding() {
        return ActivitySettingBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        // The stored value defaults to false when it was never set. The listener is attached only
        // afterwards, so restoring the state does not write it back.
        mViewBinding.sbPopupWindow.setChecked(new SharePreferencesUtil().getBoolean(context, "sp_popwindow", false));
        mViewBinding.ivBack.setOnClickListener(this);
        mViewBinding.sbPopupWindow.setOnCheckedChangeListener(checkedChangeListener);
        mViewBinding.llLanguageSwitch.setOnClickListener(this);
        mViewBinding.llEditDeviceName.setOnClickListener(this);
        mViewBinding.llAccountManager.setOnClickListener(this);
        mViewBinding.llClearCache.setOnClickListener(this);
    }

    @Override
    public void showContentView() {

    }

    @Override
    public void showDataError(String errMsg) {

    }

    SwitchButton.OnCheckedChangeListener checkedChangeListener = new SwitchButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(SwitchButton view, boolean isChecked) {
            Log.e("---连接弹框 ", isChecked + "");
            new SharePreferencesUtil().putBoolean(context, "sp_popwindow", isChecked);
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_account_manager:
                startActivity(PersonalInformationActivity.class);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_language_switch:

                // The language popup is built once and reused, and its titles are the localized
                // names that selectPop compares against.
                if (popHeadphontControl == null) {
                    String[] title = {getString(R.string.language_zh), getString(R.string.language_en)};
                    int[] listener = {0, 1};


                    popHeadphontControl = new PopHeadphontControl(context, title, listener);
                    popHeadphontControl.setOnPopClick(selectPop);
                }
                popHeadphontControl.showPopupWindow();

                break;
            case R.id.ll_clear_cache:
                CleanUtils.cleanInternalCache();
                ToastUtil.showShort(getString(R.string.cleared));
                break;

            case R.id.ll_edit_device_name:
                // Both connection flags must be true before renaming is offered; otherwise only a
                // toast is shown.
                if (Address.BLE_CONNECT && Address.BLE_CONNECT_MORE) {
                    if (popSetName == null) {
                        popSetName = new PopSetName(context);
                        popSetName.setOnPopClick(onPopClick);
                    }
                    popSetName.showPopupWindow();
                    // The title and hint are set after the popup is shown, on each opening.
                    popSetName.setInfo(getString(R.string.modification_device_name), getString(R.string.input_device_name));
                } else {
                    ToastUtils.showShort(getString(R.string.connect_first));
                }
                break;
        }
    }

    PopHeadphontControl.OnPopClick selectPop = new PopHeadphontControl.OnPopClick() {
        @Override
        public void onClick(String str) {
            popHeadphontControl.dismiss();

            // Any choice other than the Chinese label is treated as English.
            if (str.equals(getString(R.string.language_zh))) {
                Constant.LANGUAGE = "zh";
            } else {
                Constant.LANGUAGE = "en";
            }


            // The app restarts only when setAppLanguage returns true. Otherwise Constant.LANGUAGE
            // has already changed, but the open activities stay as they are.
            if (MultiLanguages.setAppLanguage(context,
                    str.equals(getString(R.string.language_zh)) ? LocaleContract.getChineseLocale() : LocaleContract.getEnglishLocale())) {

                // Finishing every activity and starting MainActivity rebuilds the UI under the new
                // locale.
                AppManager.getAppManager().finishAllActivity();
                startActivity(MainActivity.class);

            }
        }
    };

    PopSetName.OnPopClick onPopClick = new PopSetName.OnPopClick() {
        @Override
        public void onClick(String content) {
            popSetName.dismiss();


            try {

                // The new name goes to the device currently in use as UTF-8 bytes, and the result
                // comes back through the callback.
                RCSPController.getInstance().modifyDeviceSettingsInfo(RCSPController.getInstance().getUsingDevice(), 1, content.getBytes("UTF-8"), new OnRcspActionCallback<Integer>() {
                    @Override
                    public void onSuccess(BluetoothDevice bluetoothDevice, Integer integer) {
                        // The local copy is renamed only after the device confirms, then written
                        // to preferences again.
                        Address.currentSelectDevice.setName(content);
                        new SharePreferencesUtil().addDevice(context, Address.currentSelectDevice);
                    }

                    @Override
                    public void onError(BluetoothDevice bluetoothDevice, BaseError baseError) {
                        // The device name and the saved record stay unchanged, and only the
                        // library's error message is shown.
                        ToastUtil.showShort(baseError.getMessage());
                    }
                });
            } catch (UnsupportedEncodingException e) {
                // Every Java platform must support UTF-8, so this branch is not expected to run.
                throw new RuntimeException(e);
            }
        }
    };
}
