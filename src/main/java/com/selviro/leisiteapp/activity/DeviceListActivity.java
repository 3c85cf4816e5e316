/*
 * Shows the saved device list from shared preferences in a two-column grid and drives connections
 * through RCSPController. getDeviceList reloads the stored JSON on every onResume and whenever the
 * registered DeviceStateListener fires. While Address.BLE_CONNECT is false, it also asks
 * RCSPController to connect any saved device whose MAC matches a system-connected Bluetooth
 * device. A tap records the chosen device in Address.currentSelectDevice and opens MainActivity, a
 * tap on the connect-state view connects a system-connected device, and a long press offers
 * deletion and rewrites the stored list. The add button checks Bluetooth, location and runtime
 * permissions before opening SearchDeviceActivity.
 */
package com.selviro.leisiteapp.activity;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.utils.BluetoothUtil;
import com.selviro.leisiteapp.R;
import com.selviro.leisiteapp.adapter.DeviceListAdapter;
import com.selviro.leisiteapp.base.Address;
import com.selviro.leisiteapp.base.BaseActivity;
import com.selviro.leisiteapp.base.BasePresenterI;
import com.selviro.leisiteapp.bean.DeviceInfoBean;
import com.selviro.leisiteapp.databinding.ActivityDeviceListBinding;
import com.selviro.leisiteapp.dialog.MsgDialogFragment;
import com.selviro.leisiteapp.util.LocationUtil;
import com.selviro.leisiteapp.util.LogUtil;
import com.selviro.leisiteapp.util.SharePreferencesUtil;
import com.selviro.leisiteapp.util.ToastUtil;
import com.selviro.leisiteapp.weight.ListenerManager;
import com.selviro.leisiteapp.weight.PopReset;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 设备列表
 */
public class DeviceListActivity extends BaseActivity<BasePresenterI, ActivityDeviceListBinding> implements View.OnClickListener {

    /**
     * Used when SDK_INT is above 30, where scanning and connecting also need the BLUETOOTH_*
     * runtime permissions besides location.
     */
    public static final String[] per1 = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_ADVERTISE,
    };
    /**
     * Location-only set, used when SDK_INT is 30 or lower.
     */
    public static final String[] per2 = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
    };
    /**
     * One dialog instance is reused, and showPermissionDialog returns early while it is already
     * added, so repeated taps do not stack dialogs.
     */
    private final MsgDialogFragment msgDialogFragment = new MsgDialogFragment();
    /**
     * Replaced with a new list each time getDeviceList parses stored JSON. Adapter positions index
     * into it, so it must stay in step with what the adapter shows.
     */
    private ArrayList<DeviceInfoBean> deviceListBeanArrayList;
    private DeviceListAdapter deviceListAdapter;
    private PopReset popReset;
    /**
     * Registered with ListenerManager in initData, so any device state change reloads the list and
     * retries auto-connect.
     */
    ListenerManager.DeviceStateListener stateListener = new ListenerManager.DeviceStateListener() {
        @Override
        public void stateChange() {
            LogUtil.e("---stateChange ", "");
            getDeviceList();
        }
    };

    @Override
    public ActivityDeviceListBinding getViewBinding() {
        return ActivityDeviceListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        ListenerManager.getInstance().setDeviceStateListener(stateListener);
        // Starts empty so the else branch of getDeviceList can clear it even when nothing has ever
        // been stored.
        deviceListBeanArrayList = new ArrayList<>();
        deviceListAdapter = new DeviceListAdapter(R.layout.item_device_list);
        deviceListAdapter.setList(deviceListBeanArrayList);
        mViewBinding.rvDeviceList.setLayoutManager(new GridLayoutManager(this, 2));
        mViewBinding.rvDeviceList.setAdapter(deviceListAdapter);
        deviceListAdapter.setOnItemClickListener(onItemClickListener);
        deviceListAdapter.setOnItemLongClickListener(onItemLongClickListener);
        // Only tv_connect_state reports child clicks; taps elsewhere on a card go to
        // onItemClickListener.
        deviceListAdapter.addChildClickViewIds(R.id.tv_connect_state);
        deviceListAdapter.setOnItemChildClickListener(onItemChildClickListener);
        mViewBinding.ivBack.setOnClickListener(this);
        mViewBinding.tvAddDevice.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.e("---onResume ", "");
        // Reloading here picks up changes to the stored list made while this screen was in the
        // background.
        getDeviceList();
    }

    /**
     * Reads the "device_list" key. An empty or absent value clears the grid; otherwise the JSON is
     * parsed, shown and used for auto-connect.
     */
    private void getDeviceList() {
        String json = new SharePreferencesUtil().getString(context, "device_list", "");
        if (!TextUtils.isEmpty(json)) {
            Type type = new TypeToken<ArrayList<DeviceInfoBean>>() {
            }.getType();
            // Gson builds a new list, and every listener below reads this one from now on.
            deviceListBeanArrayList = new Gson().fromJson(json, type);
            if (deviceListAdapter != null) {
                deviceListAdapter.setList(deviceListBeanArrayList);
            }

            // 系统已连接的设备，自动连接
            if (BluetoothAdapter.getDefaultAdapter() != null && !Address.BLE_CONNECT) {
                // Each system-connected device is compared with every saved entry by exact string
                // equality of address and getMac, so letter case must match.
                List<BluetoothDevice> bluetoothDeviceList = BluetoothUtil.getSystemConnectedBtDeviceList();
                LogUtil.e("---系统已连接设备 ", new Gson().toJson(bluetoothDeviceList));
                for (BluetoothDevice bluetoothDevice : bluetoothDeviceList) {
                    for (int j = 0; j < deviceListBeanArrayList.size(); j++) {
                        LogUtil.e("---自动连接 " + j, bluetoothDevice.getAddress());
                        if (bluetoothDevice.getAddress().equals(deviceListBeanArrayList.get(j).getMac())) {
                            // PID is set just before each connectDevice call, so with several
                            // matches Address.PID ends up holding the last matched entry's PID.
                            Address.PID = deviceListBeanArrayList.get(j).getPid();
                            // The device is looked up again from the saved MAC through the default
                            // adapter instead of reusing the system device object.
                            RCSPController.getInstance().connectDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(deviceListBeanArrayList.get(j).getMac()));
                        }
                    }

                }
            }

        } else {
            // Clears the existing list in place, so the grid shows nothing when no JSON is stored.
            deviceListBeanArrayList.clear();
            deviceListAdapter.setList(deviceListBeanArrayList);
        }
    }

    /**
     * Shows the shared dialog with a cancel button and the given message; dialogClick decides what
     * confirm does.
     */
    private void showPermissionDialog(String msg, MsgDialogFragment.OnDialogClick dialogClick) {
        if (msgDialogFragment.isAdded()) return;
        msgDialogFragment.setIconResId(0);
        msgDialogFragment.setShowCancel(true);
        msgDialogFragment.setTitle(getString(R.string.tips));
        msgDialogFragment.setMsg(msg);
        msgDialogFragment.setOnDialogClick(dialogClick);
        msgDialogFragment.show(getSupportFragmentManager(), ContentValues.TAG);
    }

    @Override
    public void showContentView() {

    }

    @Override
    public void showDataError(String errCode) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_add_device:
                LogUtil.e("当前版本 ", "" + Build.VERSION.SDK_INT);
                // Checks run in order: Bluetooth on, then location services on, then runtime
                // permissions. A failing step opens the matching settings screen or prompt, so
                // SearchDeviceActivity opens only when all pass.
                if (!BluetoothUtil.isBluetoothEnable()) {
                    Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                    startActivity(intent);
                } else {
                    if (!LocationUtil.isLocationOpen(getApplicationContext())) {
                        LocationUtil.jumpLocationSetting(getApplicationContext());
                    } else {
                        // Above 30 the request uses per1; on 30 and below only the location
                        // permissions in per2 are needed.
                        if (Build.VERSION.SDK_INT > 30) {
                            // An explanation dialog comes before the system request. Confirming
                            // starts XXPermissions, and cancelling does nothing.
                            if (!XXPermissions.hasPermission(getApplicationContext(), per1)) { //判断有没有这些权限
                                showPermissionDialog(getString(R.string.scanning_permission_prompt), new MsgDialogFragment.OnDialogClick() {
                                    @Override
                                    public void onConfirm() {
                                        XXPermissions.with(DeviceListActivity.this)
                                                .permission(per1)//权限组
                                                .request(new OnPermission() {
                                                    @Override
                                                    public void hasPermission(List<String> granted, boolean all) {
                                                        // a partial grant is also reported to noPermission
                                                        if (!all) {
                                                            return;
                                                        }
                                                        // Bluetooth is checked again because it could have
                                                        // been switched off while the permission prompt was
                                                        // open.
                                                        if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                                                            ToastUtil.showShort(getString(R.string.bluetooth_not_enabled));
                                                            return;
                                                        }
                                                        startActivity(SearchDeviceActivity.class);
                                                    }

                                                    @Override
                                                    public void noPermission(List<String> denied, boolean never) {
                                                        ToastUtil.showShort(getString(R.string.please_enabled_bluetooth));
                                                    }
                                                });
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                            } else {
                                // Permissions already held, so search opens directly.
                                startActivity(SearchDeviceActivity.class);
                            }
                        } else {
                            if (!XXPermissions.hasPermission(getApplicationContext(), per2)) { //判断有没有这些权限
                                showPermissionDialog(getString(R.string.scanning_permission_prompt), new MsgDialogFragment.OnDialogClick() {
                                    @Override
                                    public void onConfirm() {
                                        XXPermissions.with(DeviceListActivity.this)
                                                .permission(per2)//权限组
                                                .request(new OnPermission() {
                                                    @Override
                                                    public void hasPermission(List<String> granted, boolean all) {
                                                        // Only a full grant of per2 continues.
                                                        if (!all) {
                                                            return;
                                                        }
                                                        if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                                                            ToastUtil.showShort(getString(R.string.bluetooth_not_enabled));
                                                            return;
                                                        }
                                                        startActivity(SearchDeviceActivity.class);
                                                    }

                                                    @Override
                                                    public void noPermission(List<String> denied, boolean never) {
                                                        ToastUtil.showShort(getString(R.string.please_enabled_bluetooth));
                                                    }
                                                });
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                            } else {
                                startActivity(SearchDeviceActivity.class);
                            }
                        }

                    }

                }
                break;
        }
    }


    /**
     * Connects the tapped device only when the system has it connected and RCSPController does
     * not. A device that is not system-connected gets a toast, and one already connected through
     * RCSP is left alone.
     */
    OnItemChildClickListener onItemChildClickListener = new OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // Raw List, so each element is cast to BluetoothDevice below.
            List bluetoothDeviceList = BluetoothUtil.getSystemConnectedBtDeviceList(context);
            LogUtils.e("----当前选择 " + new Gson().toJson(deviceListBeanArrayList.get(position)), "系统列表 " + bluetoothDeviceList.size());
            boolean isSystemConnect = false;
            // The loop does not stop at a match; isSystemConnect only records whether any address
            // equals the saved MAC.
            for (int i = 0; i < bluetoothDeviceList.size(); i++) {
                LogUtil.e("---对比 ", ((BluetoothDevice) bluetoothDeviceList.get(i)).getAddress() + " " + deviceListBeanArrayList.get(position).getMac());
                if (((BluetoothDevice) bluetoothDeviceList.get(i)).getAddress().equals(deviceListBeanArrayList.get(position).getMac()))
                    isSystemConnect = true;
            }

            if (isSystemConnect) {
                BluetoothDevice device = BluetoothUtil.getRemoteDevice(deviceListBeanArrayList.get(position).getMac());

                if (!RCSPController.getInstance().isDeviceConnected(device)) {
                    // PID is set before connectDevice, as in the auto-connect path.
                    Address.PID = deviceListBeanArrayList.get(position).getPid();
                    RCSPController.getInstance().connectDevice(device);

                }
            } else {
                ToastUtil.showShort(getString(R.string.system_bluetooth_not_connect));
            }
        }
    };

    OnItemLongClickListener onItemLongClickListener = new OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
            // The popup is created once, but its click handler is replaced on each long press so
            // it captures the current position.
            if (popReset == null)
                popReset = new PopReset(DeviceListActivity.this.context);
            popReset.setOnPopClick(new PopReset.OnPopClick() {
                @Override
                public void onClick() {
                    popReset.dismiss();
                    // If the entry being deleted is the device in use while Address.BLE_CONNECT is
                    // set, it is disconnected before it leaves the list.
                    if (Address.BLE_CONNECT && deviceListBeanArrayList.get(position).getMac().equals(RCSPController.getInstance().getUsingDevice().getAddress())) {
                        RCSPController.getInstance().disconnectDevice(RCSPController.getInstance().getUsingDevice());
                    }
                    // Removal by position, after which the adapter and the "device_list"
                    // preference are both refreshed from the same list, so storage matches the
                    // screen.
                    deviceListBeanArrayList.remove(position);
                    deviceListAdapter.setList(deviceListBeanArrayList);
                    new SharePreferencesUtil().putString(context, "device_list", new Gson().toJson(deviceListBeanArrayList));
                    // Deleting the last device closes this screen.
                    if (deviceListBeanArrayList.size() == 0) {
                        finish();
                    }
                }
            });
            popReset.setInfo(getString(R.string.delete_device), getString(R.string.delete_device_hint));
            popReset.showPopupWindow();


            // Consumed, so the press does not also open the device as a click.
            return true;
        }
    };

    /**
     * Every branch sets Address.currentSelectDevice and opens MainActivity. The branches differ
     * only in the final value of Address.BLE_CONNECT_MORE and in whether RCSPController switches
     * its using device.
     */
    OnItemClickListener onItemClickListener = new OnItemClickListener() {

        // 点击进入主页
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Stays true only when the device is system-connected and RCSPController already has
            // it connected; the other two paths reset it to false.
            Address.BLE_CONNECT_MORE = true;
            List bluetoothDeviceList = BluetoothUtil.getSystemConnectedBtDeviceList(context); //系统连接列表
            LogUtils.e("----当前选择 " + new Gson().toJson(deviceListBeanArrayList.get(position)), "系统列表 " + bluetoothDeviceList.size());
            boolean isSystemConnect = false;
            for (int i = 0; i < bluetoothDeviceList.size(); i++) {
                LogUtil.e("---对比 ", ((BluetoothDevice) bluetoothDeviceList.get(i)).getAddress() + " " + deviceListBeanArrayList.get(position).getMac());
                if (((BluetoothDevice) bluetoothDeviceList.get(i)).getAddress().equals(deviceListBeanArrayList.get(position).getMac()))
                    isSystemConnect = true;
            }

            BluetoothDevice device = BluetoothUtil.getRemoteDevice(deviceListBeanArrayList.get(position).getMac());
            LogUtil.e("---跳转状态判断 ", "isSystemConnect " + isSystemConnect + " 在使用 " + RCSPController.getInstance().isUsingDevice(device) + " 已连接 " + RCSPController.getInstance().isDeviceConnected(device));

            // Example: a system-connected device that RCSPController has connected, but not as its
            // using device, takes the middle branch. It gets switchUsingDevice, then MainActivity
            // with BLE_CONNECT_MORE still true.
            if (isSystemConnect) {
                //如果当前使用设备 等于 当前选择设备
                if (RCSPController.getInstance().isUsingDevice(device)) {
                    // 直接跳转
                    Address.currentSelectDevice = deviceListBeanArrayList.get(position);
                    startActivity(MainActivity.class);
                } else if (RCSPController.getInstance().isDeviceConnected(device)) {
                    // 切换连接
                    RCSPController.getInstance().switchUsingDevice(device);
                    Address.currentSelectDevice = deviceListBeanArrayList.get(position);
                    startActivity(MainActivity.class);
                } else {
                    // Not connected through RCSP, so it takes the same path as a device the system
                    // has not connected.
                    Address.BLE_CONNECT_MORE = false;
                    Address.currentSelectDevice = deviceListBeanArrayList.get(position);
                    startActivity(MainActivity.class);
                }
            } else {
                Address.BLE_CONNECT_MORE = false;
                Address.currentSelectDevice = deviceListBeanArrayList.get(position);
                startActivity(MainActivity.class);
            }
        }
    };

}
