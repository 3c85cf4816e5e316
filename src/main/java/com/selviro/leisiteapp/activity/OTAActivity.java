/*
 * Runs the firmware upgrade for the connected device from a single screen. initData shows the
 * current version and, when Constant.isCanUpgrade is set, builds an OTAManager pointed at
 * Constant.OTA_FILE_PATH and enables the upgrade button. A click runs connection, battery and
 * audio checks, then after 500 ms sets Address.IS_OTA and starts the upgrade. The upgrade's
 * IUpgradeCallback events then drive the progress bar, the label and the type field.
 * Address.IS_OTA is shared state that this screen clears on cancel, on a back press after success,
 * and in unRegisterSomething.
 */
package com.selviro.leisiteapp.activity;

import android.annotation.SuppressLint;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.jieli.bluetooth.bean.response.ADVInfoResponse;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.tool.DeviceStatusManager;
import com.jieli.jl_bt_ota.interfaces.IUpgradeCallback;
import com.jieli.jl_bt_ota.model.base.BaseError;
import com.jieli.jl_http.util.HandlerUtil;
import com.selviro.leisiteapp.R;
import com.selviro.leisiteapp.base.Address;
import com.selviro.leisiteapp.base.BaseActivity;
import com.selviro.leisiteapp.base.BasePresenterI;
import com.selviro.leisiteapp.base.Constant;
import com.selviro.leisiteapp.databinding.ActivityOtaactivityBinding;
import com.selviro.leisiteapp.fragment.MineFragment;
import com.selviro.leisiteapp.util.MyUtil;
import com.selviro.leisiteapp.util.ToastUtil;
import com.selviro.leisiteapp.weight.OTAManager;

/**
 * 升级
 */
public class OTAActivity extends BaseActivity<BasePresenterI, ActivityOtaactivityBinding>
        implements View.OnClickListener {

    /**
     * Exists only when Constant.isCanUpgrade was true in initData, which is why
     * unRegisterSomething checks it for null.
     */
    private OTAManager mOTAManager;
    /**
     * Set to 1 by onStartOTA and to 4 by onStopOTA; only the value 4 is read, by the back button.
     */
    private int type = 0; //0是正常，1是升级，4是升级成功

    @Override
    public ActivityOtaactivityBinding getViewBinding() {
        return ActivityOtaactivityBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        String strVersion = RCSPController.getInstance().getDeviceInfo().getVersionName();
        mViewBinding.tvUpgradeTitle.setText(getString(R.string.app_name) + " " + strVersion);
        mViewBinding.tvUpgradeVersion.setText(
                Constant.isCanUpgrade ? getString(R.string.upgradeable_to) + "：V_0." + MineFragment.firmwareVersion
                        : getString(R.string.latest_version)
        );
        // An available upgrade starts with a full bar and a black label; otherwise the bar is
        // empty and the label white.
        mViewBinding.pbUpgrade.setProgress(Constant.isCanUpgrade ? 100 : 0);
        mViewBinding.tvUpgrade.setTextColor(Constant.isCanUpgrade ? 0xff000000 : 0xffffffff);

        if (Constant.isCanUpgrade){
            initOtaFile();
        }

        mViewBinding.ivBack.setOnClickListener(this);
        mViewBinding.rlUpgrade.setOnClickListener(this);
        // Must come after setOnClickListener, which makes the view clickable; this keeps the
        // button inactive when there is no manager to start.
        mViewBinding.rlUpgrade.setClickable(Constant.isCanUpgrade);
    }

    /**
     * 初始化文件
     */
    private void initOtaFile() {
        mOTAManager = new OTAManager(context);
        mOTAManager.getBluetoothOption().setFirmwareFilePath(Constant.OTA_FILE_PATH);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                //退出升级界面
                finish();
                // finish() only schedules closing, so the code after it still runs; after a
                // successful upgrade the flag is cleared and the device list opens.
                if (type == 4) {
                    Address.IS_OTA = false;
                    //升级成功，直接去设备连接页面
                    startActivity(DeviceListActivity.class);
                }
                break;
            case R.id.rl_upgrade:
                //开始升级
                clickStartUpdate();
                break;
        }
    }

    /**
     * 开始升级
     */
    private void clickStartUpdate() {

        //检查设备是否连接
        if (!RCSPController.getInstance().isDeviceConnected()) {
            ToastUtil.showShort(getString(R.string.device_not_connected));
            return;
        }

        //检查电量
        ADVInfoResponse advInfo = DeviceStatusManager.getInstance().getAdvInfo(RCSPController.getInstance().getUsingDevice());
        // For PID 8, 3, 2 and 1 only the left side is checked; any other PID needs both sides
        // reported above 0 and at 60 or more battery. A null advInfo always stops with the first
        // hint.
        if (Address.PID != 8 && Address.PID != 3 && Address.PID != 2 && Address.PID != 1) {
            if (advInfo == null || advInfo.getLeftDeviceQuantity() <= 0 || advInfo.getRightDeviceQuantity() <= 0) {
                ToastUtil.showShort(getString(R.string.update_error_hint1));
                return;
            }
            if (Address.currentSelectDevice.getLeftBattery() < 60 || Address.currentSelectDevice.getRightBattery() < 60) {
                ToastUtil.showShort(getString(R.string.update_error_hint2));
                return;
            }
        } else {
            if (advInfo == null || advInfo.getLeftDeviceQuantity() <= 0) {
                ToastUtil.showShort(getString(R.string.update_error_hint1));
                return;
            }
            if (Address.currentSelectDevice.getLeftBattery() < 60) {
                ToastUtil.showShort(getString(R.string.update_error_hint2));
                return;
            }
        }

        //检查是否正在播放音乐或者通话
        if (MyUtil.checkMusicPlay(context) || MyUtil.checkIsCall(context)) {
            ToastUtil.showShort(getString(R.string.update_error_hint3));
            return;
        }

        //开始升级
        HandlerUtil.postDelayed(() -> {
            // IS_OTA is set only inside this delayed task, so the flag stays false during the 500
            // ms wait.
            Address.IS_OTA = true;
            mOTAManager.startOTA(mIUpgradeCallback);
            mViewBinding.pbUpgrade.setProgress(0);
            mViewBinding.tvUpgrade.setTextColor(0xff000000);
        }, 500);
    }

    private final IUpgradeCallback mIUpgradeCallback = new IUpgradeCallback() {

        @SuppressLint("SetTextI18n")
        @Override
        public void onStartOTA() {
            LogUtils.e("---升级 ", "onStartOTA");
            mViewBinding.tvUpgrade.setText(getString(R.string.be_updating));
            type = 1;
        }

        @Override
        public void onNeedReconnect(String address, boolean isNeedChangeBleMtu) {
            LogUtils.d("---升级 ", "需要重连", address, isNeedChangeBleMtu);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onProgress(int type, float progress) {
            LogUtils.e("---升级 ", "onProgress", type, progress);

            // The parameter type shadows the field, so here it is the callback's value and writing
            // to it would not change the screen state; a value of 0 leaves the display untouched.
            if (type != 0) {
                // Progress is floored and capped, for example 57.8 becomes 57 and 100.4 becomes
                // 100, so neither the bar nor the percent text goes past 100.
                int wholeNumber = (int) Math.floor(progress);
                if (wholeNumber > 100) {
                    wholeNumber = 100;
                }
                mViewBinding.pbUpgrade.setProgress(wholeNumber);
                mViewBinding.tvUpgrade.setText(getString(R.string.be_updating) + wholeNumber + "%");
                // The button stays disabled from the first counted progress until onCancelOTA or
                // onError turns it back on.
                mViewBinding.rlUpgrade.setClickable(false);
            }
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onStopOTA() {
            LogUtils.e("---升级 ", "onStopOTA：complete");

            // On completion the bar is emptied while the label reads 100%, and type 4 makes the
            // back button open the device list.
            mViewBinding.tvUpgrade.setText(getString(R.string.update_finished) + " 100%");
            mViewBinding.pbUpgrade.setProgress(0);
            type = 4;
        }

        @Override
        public void onCancelOTA() {
            LogUtils.e("---升级 ", "onCancelOTA");

            // Cancellation clears the shared flag and re-enables the button so the upgrade can be
            // tried again.
            Address.IS_OTA = false;
            mViewBinding.tvUpgrade.setText(getString(R.string.update_cancel));
            mViewBinding.pbUpgrade.setProgress(0);
            mViewBinding.rlUpgrade.setClickable(true);
        }

        @Override
        public void onError(BaseError error) {
            String strError = "onError," + error.toString();
            LogUtils.e("---升级 ", strError);
            // Errors re-enable the button but leave Address.IS_OTA for unRegisterSomething to
            // clear.
            mViewBinding.tvUpgrade.setText(getString(R.string.update_error));
            mViewBinding.pbUpgrade.setProgress(0);
            mViewBinding.rlUpgrade.setClickable(true);
        }
    };

    @Override
    public void showContentView() {

    }

    @Override
    public void showDataError(String error) {

    }

    @Override
    public void unRegisterSomething() {
        super.unRegisterSomething();
        // The flag is cleared before the null check, so it is reset even when no manager was
        // built; a running upgrade is cancelled before the manager is released.
        Address.IS_OTA = false;
        if (mOTAManager != null) {
            if (mOTAManager.isOTA()) {
                mOTAManager.cancelOTA();
            }
            mOTAManager.release();
        }
    }
}
