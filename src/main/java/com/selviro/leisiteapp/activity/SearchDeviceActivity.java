/*
 * Shows the BLE devices that BLEDeviceManager finds and connects to one when it is tapped. Search
 * results arrive through bleListener, which swaps in the new list and hands it to the adapter. A
 * tap sets isClicked, shows a loading dialog, starts a 7-second timer, records the device in
 * preferences and the shared Address fields, and asks RCSPController to connect. The timer's
 * onFinish, connectFail and a cancelled-pairing broadcast each dismiss the dialog and clear
 * isClicked. The bond-state receiver lives only between onStart and onStop, and
 * unRegisterSomething stops the search, the animations and the timer.
 */
package com.selviro.leisiteapp.activity;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.tool.DeviceAddrManager;
import com.selviro.leisiteapp.R;
import com.selviro.leisiteapp.adapter.DeviceListAdapter;
import com.selviro.leisiteapp.base.Address;
import com.selviro.leisiteapp.base.BaseActivity;
import com.selviro.leisiteapp.base.BasePresenterI;
import com.selviro.leisiteapp.bean.DeviceInfoBean;
import com.selviro.leisiteapp.databinding.ActivitySearchDeviceBinding;
import com.selviro.leisiteapp.util.LogUtil;
import com.selviro.leisiteapp.util.SharePreferencesUtil;
import com.selviro.leisiteapp.util.ToastUtil;
import com.selviro.leisiteapp.weight.BLEDeviceManager;
import com.selviro.leisiteapp.weight.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.libpag.PAGFile;

/**
 * 搜索设备页面
 */
public class SearchDeviceActivity extends BaseActivity<BasePresenterI, ActivitySearchDeviceBinding> implements View.OnClickListener {
    private PAGFile pagFile;
    private DeviceListAdapter deviceListAdapter;
    /**
     * Each search callback replaces this reference, so adapter positions index into the same list
     * the adapter is showing.
     */
    private List<DeviceInfoBean> deviceListBeanArrayList;
    private LoadingDialog dialog;
    /**
     * True while a connection attempt is pending, and it blocks further taps. The timeout,
     * connectFail, a cancelled pairing or teardown clears it.
     */
    private boolean isClicked;
    /**
     * Created in initData, so cancelConnection and connectFail rely on initData having run before
     * they are called.
     */
    private CountDownTimer countDownTimer;
    private int position1;

    /**
     * 广播接收器，接收配对结果
     */
    private BroadcastReceiver mPairingBroadcastReceiver = new BroadcastReceiver() {
        // A missing extra defaults to ERROR, which matches neither branch. Reaching BOND_BONDED
        // only logs, while dropping from BOND_BONDING to BOND_NONE ends the pending attempt.
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
                int newstate = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.ERROR);
                int oldstate = intent.getIntExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, BluetoothDevice.ERROR);
                if (newstate == BluetoothDevice.BOND_BONDED) {//配对成功
                    LogUtil.e("---配对成功", "");
                } else if (newstate == BluetoothDevice.BOND_NONE && oldstate == BluetoothDevice.BOND_BONDING) {//取消配对
                    LogUtil.e("---配对被取消", "");
                    cancelConnection();
                }
            }
        }
    };

    @Override
    public ActivitySearchDeviceBinding getViewBinding() {
        return ActivitySearchDeviceBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        // Loaded from the app's assets and bound to the animation view, which onResume later
        // plays.
        pagFile = PAGFile.Load(getAssets(), "search_device.pag");
        mViewBinding.pagAnim.setComposition(pagFile);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.record_animation2);
        LinearInterpolator lin = new LinearInterpolator();
        animation.setInterpolator(lin);
        mViewBinding.ivLoad.startAnimation(animation);
        deviceListBeanArrayList = new ArrayList<>();

        deviceListAdapter = new DeviceListAdapter(R.layout.item_search_device_list);
        deviceListAdapter.setList(deviceListBeanArrayList);
        mViewBinding.rvDeviceList.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvDeviceList.setAdapter(deviceListAdapter);
        deviceListAdapter.setOnItemClickListener(onItemClickListener);
        // Runs after the adapter and list exist, because the first search callback writes into
        // both.
        startSearch();

        mViewBinding.ivBack.setOnClickListener(this);
        mViewBinding.ivAdd.setOnClickListener(this);

        // Total and interval are both 7 s and onTick is empty, so only onFinish matters. Seven
        // seconds after a tap it reports a timeout unless cancelConnection, connectFail or
        // teardown cancels it first.
        countDownTimer = new CountDownTimer(7 * 1000, 7 * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Clearing the flag re-enables taps on the list.
                isClicked = false;
                ToastUtil.showShort(getString(R.string.connection_timeout));
            }
        };
    }


    private void startSearch() {
        // The listener is set before search starts so that no early result is missed.
        BLEDeviceManager.getInstance().setOnBLEListener(bleListener);
        BLEDeviceManager.getInstance().search();
    }

    /**
     * 取消连接
     */
    private void cancelConnection() {
        if (dialog != null) {
            dialog.dismiss();
        }
        isClicked = false;
        // Cancelling stops onFinish from showing a second toast after this one.
        countDownTimer.cancel();
        ToastUtil.showShort(getString(R.string.connection_timeout));
    }

    @Override
    public void showContentView() {

    }

    @Override
    public void showDataError(String errMsg) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_add:

                // The search is stopped and the list emptied before FilterDeviceActivity opens.
                // When the screen returns, onResume starts searching again and the existing
                // listener refills the list.
                BLEDeviceManager.getInstance().stopSearch();

                deviceListBeanArrayList.clear();
                deviceListAdapter.setList(deviceListBeanArrayList);
                startActivity(FilterDeviceActivity.class);
                break;
        }
    }

    /*
    连接设备
     */
    OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            // Drops taps that arrive while an earlier attempt is still pending.
            if (isClicked) {
                return;
            }
            isClicked = true;
            // The dialog is created lazily on the first tap and reused after that.
            if (dialog == null) {
                dialog = new LoadingDialog(context);
            }
            dialog.show();
            // The timer starts before connectDevice, so a connect that never reports back still
            // times out after 7 s.
            countDownTimer.start();
            LogUtil.e("---连接 ", deviceListBeanArrayList.get(position).getMac());
            // The device is stored and made the current PID and selected device before the connection result is known,
            // so a failed attempt still leaves it in the saved list.
            SharePreferencesUtil.getInstance()
                    .addDevice(context,
                            new DeviceInfoBean(deviceListBeanArrayList.get(position).getMac(),
                                    deviceListBeanArrayList.get(position).getName(),
                                    deviceListBeanArrayList.get(position).getPid()));
            // These statics are shared across screens; SettingActivity later renames
            // Address.currentSelectDevice.
            Address.PID = deviceListBeanArrayList.get(position).getPid();
            Address.currentSelectDevice = deviceListBeanArrayList.get(position);
            DeviceAddrManager.getInstance().saveDeviceConnectWay(deviceListBeanArrayList.get(position).getMac(), 1);
            // The BluetoothDevice is looked up by MAC from the scan results that BLEDeviceManager
            // keeps.
            RCSPController.getInstance().connectDevice(BLEDeviceManager.getInstance().getDevice(deviceListBeanArrayList.get(position).getMac()));
        }
    };

    BLEDeviceManager.onBLEListener bleListener = new BLEDeviceManager.onBLEListener() {
        @Override
        public void search(List<DeviceInfoBean> deviceList) {
            // The list is held by reference, not copied, so later item lookups use exactly what
            // the manager reported.
            deviceListBeanArrayList = deviceList;
            deviceListAdapter.setList(deviceListBeanArrayList);

            // The "searching" hint shows only while no device has been found.
            mViewBinding.llSearchHint.setVisibility(deviceList.size() > 0 ? View.GONE : View.VISIBLE);

        }

        @Override
        public void connectFail() {
            LogUtil.e("---连接失败", "");
            if (dialog != null) {
                dialog.dismiss();
            }
            // Cancelling the timer stops onFinish from repeating the toast shown below.
            countDownTimer.cancel();
            isClicked = false;

            ToastUtil.showShort(getString(R.string.connection_timeout));

        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        mViewBinding.pagAnim.setRepeatCount(0);
        mViewBinding.pagAnim.play();
        // Search restarts every time the screen comes back to the foreground, including after
        // FilterDeviceActivity.
        BLEDeviceManager.getInstance().search();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void unRegisterSomething() {
        super.unRegisterSomething();
        mViewBinding.pagAnim.flush();
        mViewBinding.ivLoad.clearAnimation();
        // Stopping the search, dismissing the dialog and cancelling the timer keeps the window and
        // toasts from outliving the screen.
        BLEDeviceManager.getInstance().stopSearch();
        if (dialog != null) {
            dialog.dismiss();
        }
        isClicked = false;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Registration here is matched by the unregister in onStop, so pairing broadcasts arrive
        // only while the screen is visible.
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        registerReceiver(mPairingBroadcastReceiver, filter);
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterReceiver(mPairingBroadcastReceiver);
    }

}
