/*
 * Hosts the home screen: a tabbed container for a headset page and an EQ preset page, an
 * add-device flow, and a reload of saved devices. initView must run first, because it fills the
 * fragments map that defaultFragment and changeFrgTab read, and those two share currentTab to know
 * which page is showing. Tapping add checks in turn that Bluetooth is on, location services are on
 * and runtime permissions are granted, and only then opens the device search screen. Each time the
 * page resumes or becomes visible, the saved device list is parsed from shared preferences. Saved
 * devices that the system already reports as connected are then auto-connected.
 */
package com.selviro.leisiteapp.fragment;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.utils.BluetoothUtil;
import com.selviro.leisiteapp.R;
import com.selviro.leisiteapp.activity.DeviceListActivity;
import com.selviro.leisiteapp.activity.SearchDeviceActivity;
import com.selviro.leisiteapp.base.Address;
import com.selviro.leisiteapp.base.BaseFragment;
import com.selviro.leisiteapp.base.BasePresenterI;
import com.selviro.leisiteapp.bean.DeviceInfoBean;
import com.selviro.leisiteapp.databinding.FragmentHomeBinding;
import com.selviro.leisiteapp.dialog.MsgDialogFragment;
import com.selviro.leisiteapp.util.LocationUtil;
import com.selviro.leisiteapp.util.LogUtil;
import com.selviro.leisiteapp.util.SharePreferencesUtil;
import com.selviro.leisiteapp.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeFragment extends BaseFragment<BasePresenterI, FragmentHomeBinding> implements View.OnClickListener {


    /**
     * These are keys into fragments and values of currentTab: PAGE_ONE maps to the headset page
     * that is shown first, and PAGE_TWO to the EQ preset page.
     */
    public static final int PAGE_ONE = 0;
    public static final int PAGE_TWO = 1;

    // 安卓 12 及以上需要的蓝牙扫描权限
    private static String[] per = {"android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN",
            "android.permission.BLUETOOTH_ADVERTISE", "android.permission.ACCESS_FINE_LOCATION"};
    // 安卓 11 及以下需要的定位权限
    private static String[] per2 = {"android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};

    /**
     * Both pages are created once in initView and kept here, so switching tabs hides and shows the
     * same instances instead of recreating them.
     */
    private HashMap<Integer, Fragment> fragments = new HashMap<>();
    private int fragmentContentId = R.id.fl;
    /**
     * This starts at 0, which is PAGE_ONE; changeFrgTab compares against it to skip a switch to
     * the page already showing.
     */
    private int currentTab = 0;//当前Tab页面索引

    /**
     * One dialog instance is reused for every permission prompt.
     */
    private final MsgDialogFragment msgDialogFragment = new MsgDialogFragment();

    /**
     * Each successful parse in getDeviceList replaces this list wholesale, and its size alone
     * decides whether the empty-state view shows.
     */
    private ArrayList<DeviceInfoBean> deviceListBeanArrayList = new ArrayList();

    @Override
    public FragmentHomeBinding getViewBinding() {
        return FragmentHomeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        // The map must be filled before defaultFragment runs, since it looks up PAGE_ONE.
        fragments.put(PAGE_ONE, new HeadsetFragment());
        fragments.put(PAGE_TWO, new EqPresetFragment());
        defaultFragment();

        mViewBinding.ivBack.setOnClickListener(this);
        mViewBinding.ivAdd.setOnClickListener(this);
        mViewBinding.tvDevice.setOnClickListener(this);
        mViewBinding.tvEq.setOnClickListener(this);
        mViewBinding.tvAddDevice.setOnClickListener(this);

    }

    @Override
    public void showContentView() {

    }

    @Override
    public void showDataError(String errMsg) {

    }

    private void showPermissionDialog(String msg, MsgDialogFragment.OnDialogClick click) {
        // A second tap while the shared dialog is still attached is ignored, so the same fragment
        // instance is never shown twice.
        if (msgDialogFragment.isAdded()) return;
        // Every setter runs on each call because the shared instance keeps whatever the previous
        // caller set.
        msgDialogFragment.setIconResId(0);
        msgDialogFragment.setShowCancel(true);
        msgDialogFragment.setTitle(getString(R.string.tips));
        msgDialogFragment.setMsg(msg);
        msgDialogFragment.setOnDialogClick(click);
        msgDialogFragment.show(getChildFragmentManager(), "ContentValues");
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                startActivity(DeviceListActivity.class);
                break;
            case R.id.tv_add_device:
            case R.id.iv_add:
                LogUtil.e("当前版本 ", Build.VERSION.SDK_INT + "");
                // Each failed check opens the matching settings screen and stops, so one tap fixes
                // at most one missing requirement.
                if (!BluetoothUtil.isBluetoothEnable()) {
                    Intent turnOn = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);//跳转到蓝牙设置界面
                    startActivity(turnOn);
                } else if (!LocationUtil.isLocationOpen(getContext())) {
                    LocationUtil.jumpLocationSetting(getContext());
                } else {
                    boolean hasPermission;
                    String[] per;
                    // SDK_INT above 30 means API 31 and newer, which take the Bluetooth scan and
                    // connect permissions; older releases use the location set. The local per
                    // shadows the static field, so the static arrays are named through
                    // HomeFragment.
                    if (Build.VERSION.SDK_INT > 30) {
                        hasPermission = XXPermissions.hasPermission(getContext(), HomeFragment.per);
                        per = HomeFragment.per;
                    } else {
                        hasPermission = XXPermissions.hasPermission(getContext(), per2);
                        per = HomeFragment.per2;
                    }
                    if (hasPermission) {
                        startActivity(SearchDeviceActivity.class);
                    } else {
                        String[] permissions = per;
                        showPermissionDialog(getString(R.string.scanning_permission_prompt), new MsgDialogFragment.OnDialogClick() {
                            @Override
                            public void onConfirm() {
                                // The runtime request starts only after the user confirms the
                                // explanation dialog; cancelling leaves everything as it was.
                                XXPermissions.with(getActivity())
                                        .permission(permissions)
                                        .request(new OnPermission() {
                                            @Override
                                            public void hasPermission(List<String> granted, boolean isAll) {
                                                // The grant callback decides only on whether the
                                                // default adapter is enabled: if it is, the search
                                                // screen opens, and if not, a toast is shown.
                                                if (BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                                                    startActivity(SearchDeviceActivity.class);
                                                } else {
                                                    ToastUtil.showShort(getString(R.string.bluetooth_not_enabled));
                                                }
                                            }

                                            @Override
                                            public void noPermission(List<String> denied, boolean quick) {
                                                ToastUtil.showShort(getString(R.string.please_enabled_bluetooth));
                                            }
                                        });
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    }
                }

                break;
            case R.id.tv_device:
                // changeFrgTab clears both tab backgrounds, so the highlight is set after the
                // call. When the tab is already current the call returns early and this line just
                // reapplies the highlight.
                changeFrgTab(PAGE_ONE);
                mViewBinding.tvDevice.setBackgroundResource(R.drawable.shape_white_radius_45);
                break;
            case R.id.tv_eq:
                changeFrgTab(PAGE_TWO);
                mViewBinding.tvEq.setBackgroundResource(R.drawable.shape_white_radius_45);
                break;
            default:
                break;
        }
    }

    /**
     * 设置默认的 Fragment
     */
    private void defaultFragment() {
        // The first page goes into the host activity's fragment manager rather than the child
        // manager. changeFrgTab uses the same manager, so its hide and show act on this same
        // container.
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.add(fragmentContentId, fragments.get(PAGE_ONE));
        currentTab = PAGE_ONE;
        transaction.commit();
    }

    /**
     * 切换 Fragment
     *
     * @param position 目标页面索引
     */
    private void changeFrgTab(int position) {
        // Reselecting the current tab leaves the background, pages and highlights untouched.
        if (currentTab == position) return;
        // home_bg is used for PAGE_ONE and home_bg2 for any other page.
        mViewBinding.llBg.setBackground(getActivity().getDrawable(position == PAGE_ONE ? R.mipmap.home_bg : R.mipmap.home_bg2));
        Fragment fragment = fragments.get(position);

        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        // The EQ page is added only on the first switch to it. For example, the first EQ tap adds
        // EQ, hides headset and shows EQ; the next device tap finds headset already added, hides
        // EQ and shows headset.
        if (!fragment.isAdded()) {
            ft.add(fragmentContentId, fragment);
        }
        ft.hide(fragments.get(currentTab));
        ft.show(fragments.get(position));
        currentTab = position;
        mViewBinding.tvDevice.setBackgroundResource(0);
        mViewBinding.tvEq.setBackgroundResource(0);

        // The transaction is dropped if the activity is finishing. Otherwise
        // commitAllowingStateLoss lets it go through even after the activity state has been saved.
        if (!getActivity().isFinishing()) {
            ft.commitAllowingStateLoss();//提交fragment动作
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("---可见状态 ", "onResume");
        // Reloading here and in setUserVisibleHint(true) refreshes the list and retries
        // auto-connect whenever the page comes back into view.
        getDeviceList();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.e("---可见状态 ", isVisibleToUser + "");
        if (isVisibleToUser) {
            getDeviceList();
        }
    }

    private void getDeviceList() {
        String deviceList = new SharePreferencesUtil().getString(getContext(), "device_list", "");
        // A missing or empty stored string clears the list; otherwise Gson replaces it with a new
        // ArrayList<DeviceInfoBean> built from the TypeToken's generic type.
        if (!TextUtils.isEmpty(deviceList)) {
            Type listType = new TypeToken<ArrayList<DeviceInfoBean>>() {
            }.getType();
            deviceListBeanArrayList = new Gson().fromJson(deviceList, listType);

            //自动连接设备
            if (BluetoothAdapter.getDefaultAdapter() != null) {
                // Auto-connect is skipped when the device has no Bluetooth adapter or when
                // Address.BLE_CONNECT is already true.
                if (!Address.BLE_CONNECT){
                    List<BluetoothDevice> bluetoothDeviceList = BluetoothUtil.getSystemConnectedBtDeviceList();
                    LogUtil.e("---系统已连接设备 ", new Gson().toJson(bluetoothDeviceList));
                    // Every device the system reports as connected is matched by MAC against the
                    // saved list; each match sets Address.PID and the selected device (read by the
                    // headset panel) and asks RCSPController to connect, so the last match wins.
                    for (BluetoothDevice bluetoothDevice : bluetoothDeviceList) {
                        for (int i = 0; i < deviceListBeanArrayList.size(); i++) {
                            LogUtil.e("---自动连接 " + i, bluetoothDevice.getAddress());
                            if (bluetoothDevice.getAddress().equals(deviceListBeanArrayList.get(i).getMac())) {
                                Address.PID = deviceListBeanArrayList.get(i).getPid();
                                Address.currentSelectDevice = deviceListBeanArrayList.get(i);
                                RCSPController.getInstance().connectDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(deviceListBeanArrayList.get(i).getMac()));
                            }
                        }
                    }
                }
            }

        } else {
            deviceListBeanArrayList.clear();
        }

        // The empty-state view is visible exactly when the list holds zero entries, for example
        // when nothing has been saved yet.
        mViewBinding.rlNoDevice.setVisibility(deviceListBeanArrayList.size() == 0 ? View.VISIBLE : View.GONE);
    }
}
