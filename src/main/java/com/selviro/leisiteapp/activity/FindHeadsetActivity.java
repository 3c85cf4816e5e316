/*
 * Shows where the selected headset was last seen on a Baidu map, with its distance from the phone,
 * navigation through an installed map app, and a button that plays a find sound. initData reads
 * the saved device record and passes it to showDeviceMapOverlay. That method draws the markers,
 * picks the most recently connected device and hands it to selectDeviceShow, which fills the
 * banner and centres the map. The location client delivers phone fixes to MyLocationListener. The
 * listener moves the my-location dot, updates the distance and writes the fix back into the saved
 * record before the overlays are redrawn. State is shared through currentShowDevice, myLocation
 * and mLocationClient.
 */
package com.selviro.leisiteapp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.utils.BluetoothUtil;
import com.selviro.leisiteapp.Application;
import com.selviro.leisiteapp.R;
import com.selviro.leisiteapp.base.Address;
import com.selviro.leisiteapp.base.BaseActivity;
import com.selviro.leisiteapp.base.BasePresenterI;
import com.selviro.leisiteapp.bean.DeviceInfoBean;
import com.selviro.leisiteapp.databinding.ActivityFindHeadsetBinding;
import com.selviro.leisiteapp.util.LogUtil;
import com.selviro.leisiteapp.util.MyUtil;
import com.selviro.leisiteapp.util.SharePreferencesUtil;
import com.selviro.leisiteapp.util.ToastUtil;
import com.selviro.leisiteapp.weight.ArrowDrawable;
import com.selviro.leisiteapp.weight.MediaPlayUtils;
import com.selviro.leisiteapp.weight.PopBottom;
import com.selviro.leisiteapp.weight.PopReset;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The activity is itself the click listener for the four views wired in initData, and onClick
 * tells them apart by view id.
 */
public class FindHeadsetActivity extends BaseActivity<BasePresenterI, ActivityFindHeadsetBinding> implements View.OnClickListener {

    private BaiduMap mBaiduMap;

    /**
     * Holds the last successful phone fix from MyLocationListener. Until one arrives it is null,
     * so the my-location button does nothing and the distance is computed from the -1 case.
     */
    private BDLocation myLocation;

    public static final String GAODEMAP_PACKAGENAME = "com.autonavi.minimap";     //高德地图包名

    public static final String BAIDUMAP_PACKAGENAME = "com.baidu.BaiduMap";       //百度地图包名

    public static final String QQMAP_PACKAGENAME = "com.tencent.map";             //腾讯地图包名

    public LocationClient mLocationClient = null;                                   //定位client
    /**
     * Cleared on the first successful fix, so the map is centred on the phone at most once for
     * each activity instance.
     */
    boolean isFirstLocation = true;                                                 //是否首次定位
    private MyLocationListener myListener = new MyLocationListener();               //定位监听
    /**
     * A new sheet is created each time checkMap offers navigation, and the popClick handlers read
     * this field to dismiss it.
     */
    private PopBottom popBottom;                                                    //导航弹窗

    /**
     * Set only by selectDeviceShow. The navigation handlers and updateCurrentShowDeviceDistance
     * read its address and coordinates.
     */
    DeviceInfoBean currentShowDevice;                       //当前展示中的地图设备信息，最新连接的


    @Override
    public ActivityFindHeadsetBinding getViewBinding() {
        return ActivityFindHeadsetBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        //构建MapView
        mBaiduMap = mViewBinding.mapView.getMap();
        // Turns on the my-location layer, which setMyLocationData in the listener later feeds.
        mBaiduMap.setMyLocationEnabled(true);

        //配置定位点样式
        mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null, 0xAA40A6FF, 0xAA00FF00));


        //设置marker覆盖物的点击事件
        mBaiduMap.setOnMarkerClickListener(marker -> {
            LogUtil.d("marker", marker.toString());
            // showDeviceMapOverlay stores each marker's DeviceInfoBean in its extra bundle under
            // "data", and this listener casts it back. Returning true marks the click as handled.
            selectDeviceShow((DeviceInfoBean) marker.getExtraInfo().getSerializable("data"));
            return true;
        });

        SharePreferencesUtil sharePreferencesUtil = new SharePreferencesUtil();
        //当前连接设备
        DeviceInfoBean deviceInfoBean = sharePreferencesUtil.getDeviceOrDefault(context, Address.currentSelectDevice == null ? "" : Address.currentSelectDevice.getMac());
        showDeviceMapOverlay(Arrays.asList(deviceInfoBean));

        this.mViewBinding.ivBack.setOnClickListener(this);
        this.mViewBinding.rvGuide.setOnClickListener(this);
        this.mViewBinding.ivPlay.setOnClickListener(this);
        this.mViewBinding.ivMyLocation.setOnClickListener(this);


    }

    @Override
    public void showContentView() {

    }

    @Override
    public void showDataError(String errMsg) {

    }

    /**
     * 选择设备展示
     */
    private void selectDeviceShow(DeviceInfoBean deviceInfoBean) {
        //停止
        if (currentShowDevice != null && !currentShowDevice.getMac().equals(deviceInfoBean.getMac())) {
            // Choosing a device with a different MAC unchecks the play switch, while reselecting
            // the same MAC keeps its state. Only the switch is reset here; playback itself is not
            // stopped.
            mViewBinding.sbPlay.setChecked(false);
        }
        // Latitude and longitude are stored as strings and are parsed with Double.valueOf, both
        // for the distance and for the map move below.
        currentShowDevice = deviceInfoBean;
        //开始展示当前设备信息
        //最后活跃时间
        mViewBinding.tvTime.setText(TimeUtils.millis2String(currentShowDevice.getLastConnectTime()));
        //最后位置
        mViewBinding.tvLocation.setText(currentShowDevice.getLocation());
        //更新距离
        updateCurrentShowDeviceDistance();
        //显示地图横幅
        mViewBinding.llDeviceLocation.setVisibility(View.VISIBLE);
        //地图移动为当前展示位置
        moveMapCenter(true, Double.valueOf(currentShowDevice.getLatitude()), Double.valueOf(currentShowDevice.getLongitude()));
    }


    @Override
    public void onClick(View v) {
        // Each case is keyed by the id of one of the views registered in initData.
        switch (v.getId()) {
            case R.id.iv_back:
                //返回
                finish();
                break;
            case R.id.iv_my_location:
                //我的位置
                LogUtil.e("---定位 ", "我的位置 " + (myLocation == null));
                //未开启定位服务
                if (myLocation != null) {
                    //本地位置
                    moveMapCenter(false, myLocation.getLatitude(), myLocation.getLongitude());
                }

                break;
            case R.id.rv_guide:
                //导航
                checkMap();
                break;
            case R.id.iv_play:
                //播放/停止
                RCSPController controller = RCSPController.getInstance();
                // Play proceeds only while the selected device's MAC is connected through
                // RCSPController. With no selected device, an empty address is checked instead.
                boolean isConnected = controller.isDeviceConnected(BluetoothUtil.getRemoteDevice(Address.currentSelectDevice == null ? "" : Address.currentSelectDevice.getMac()));
                if (!isConnected) {
                    //蓝牙断开
                    ToastUtils.showShort(getString(R.string.bluetooth_not_connect));
                    return;
                }
                // The switch state decides the action. Checked means the sound is playing, so a
                // tap stops it at once; unchecked asks for confirmation before playing.
                boolean isChecked = mViewBinding.sbPlay.isChecked();
                if (isChecked) {
                    //当前播放中，查找设备
                    mViewBinding.sbPlay.setChecked(!isChecked);
                    mViewBinding.ivPlay.setSelected(!isChecked);
                    MediaPlayUtils.getInstance().stop();
                    return;
                }
                //未播放
                PopReset popReset = new PopReset(context);
                popReset.setInfo(getString(R.string.alarm_warning), getString(R.string.alarm_warning_hint));
                popReset.setButton(getString(R.string.cancel), getString(R.string.confirm));
                popReset.showPopupWindow();
                // On this path isChecked is false, so confirming sets both the switch and the icon
                // to checked and starts playback. Any other way of closing the popup leaves both
                // as they were.
                popReset.setOnPopClick(new PopReset.OnPopClick() {
                    @Override
                    public void onClick() {
                        mViewBinding.sbPlay.setChecked(!isChecked);
                        mViewBinding.ivPlay.setSelected(!isChecked);
                        MediaPlayUtils.getInstance().play();
                        popReset.dismiss();
                    }
                });
                break;
        }
    }

    /**
     * app是否安装监测
     */
    private void checkMap() {
        // All three apps are checked here only to decide whether to show the sheet at all. Each
        // popClick handler then checks its own app again before launching it.
        boolean isInstalledGaoDeMap = AppUtils.isAppInstalled(GAODEMAP_PACKAGENAME);
        boolean isInstalledBaiDuMap = AppUtils.isAppInstalled(BAIDUMAP_PACKAGENAME);
        boolean isInstalledQQMap = AppUtils.isAppInstalled(QQMAP_PACKAGENAME);
        if (isInstalledGaoDeMap || isInstalledBaiDuMap || isInstalledQQMap) {
            //初始化导航dialog
            popBottom = new PopBottom(context);
            popBottom.setOnPopClick(popClick);
            popBottom.showInfo();
            popBottom.showPopupWindow();
        } else {
            //没有可用的地图应用
            ToastUtils.showShort(getString(R.string.no_map_available));
        }
    }

    /**
     * The handlers map to the apps by position: clickPhotograph opens the first package constant,
     * clickAlbum the second and clickCancel the third. Each one navigates to currentShowDevice's
     * saved address and coordinates.
     */
    PopBottom.OnPopClick popClick = new PopBottom.OnPopClick() {
        @Override
        public void clickPhotograph() {
            //高德地图
            popBottom.dismiss();
            if (AppUtils.isAppInstalled(GAODEMAP_PACKAGENAME)) {
                openMapApp("高德地图", currentShowDevice.getLocation(), currentShowDevice.getLatitude(), currentShowDevice.getLongitude());
            } else {
                ToastUtil.showShort(getString(R.string.map_not_exist));
            }
        }

        @Override
        public void clickAlbum() {
            //百度地图
            popBottom.dismiss();
            if (AppUtils.isAppInstalled(BAIDUMAP_PACKAGENAME)) {
                openMapApp("百度地图", currentShowDevice.getLocation(), currentShowDevice.getLatitude(), currentShowDevice.getLongitude());
            } else {
                ToastUtil.showShort(getString(R.string.map_not_exist));
            }
        }

        @Override
        public void clickCancel() {
            //腾讯地图
            if (AppUtils.isAppInstalled(QQMAP_PACKAGENAME)) {
                openMapApp("腾讯地图", currentShowDevice.getLocation(), currentShowDevice.getLatitude(), currentShowDevice.getLongitude());
            } else {
                ToastUtil.showShort(getString(R.string.map_not_exist));
            }
        }
    };

    /**
     * 打开地图应用(起始位置为默认位置，暂时设定为当前手机位置)
     *
     * @param mapName  地图名称
     * @param endLat   目标点纬度
     * @param endLng   目标点经度
     * @param endTitle 目标点标题
     */
    private void openMapApp(String mapName, String endTitle, String endLat, String endLng) {
        LogUtils.d("openMapApp", endTitle, endLat, endLng);
        // The target app is chosen by a substring match on mapName, and each branch builds that
        // app's URI scheme and sets the matching package.
        StringBuffer stringBuffer = new StringBuffer();
        String packageName = "";
        if (mapName.contains("高德")) {
            // This branch opens a reverse-geocode view at the stored coordinates after they have
            // been converted by bgps_gps.
            LatLng latLng = bgps_gps(Double.valueOf(endLat), Double.valueOf(endLng));
            stringBuffer.append("androidamap://viewReGeo?sourceApplication=").append(AppUtils.getAppPackageName());
            stringBuffer.append("&lat=").append(latLng.latitude);
            stringBuffer.append("&lon=").append(latLng.longitude);
            stringBuffer.append("&dev=0");

            packageName = GAODEMAP_PACKAGENAME;
        } else if (mapName.contains("百度")) {
            // This app gets the stored coordinates unchanged and is told through coord_type that
            // they are bd09ll, the same type the location client requests.
            stringBuffer.append("baidumap://map/geocoder?location=");
            stringBuffer.append(endLat + "," + endLng);
            stringBuffer.append("&coord_type=bd09ll").append("&src=").append(AppUtils.getAppPackageName());

            packageName = BAIDUMAP_PACKAGENAME;
        } else if (mapName.contains("腾讯")) {
            // Builds a driving route from the phone's current location to the converted
            // destination coordinates.
            LatLng latLng = bgps_gps(Double.valueOf(endLat), Double.valueOf(endLng));
            // endTitle is URL encoded, so '&', '#' or spaces in the address stay part of it.
            stringBuffer.append("qqmap://map/routeplan?type=drive").append("&fromcoord=CurrentLocation").append("&to=").append(Uri.encode(endTitle));
            stringBuffer.append("&tocoord=").append((latLng.latitude + "," + latLng.longitude));
            stringBuffer.append("&referer=YOUR_QQMAP_KEY");

            packageName = QQMAP_PACKAGENAME;
        }
        // Setting the package makes the view intent explicit, so only the chosen app handles it.
        // NEW_TASK starts that app in its own task.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage(packageName);
        intent.setData(Uri.parse(stringBuffer.toString()));
        startActivity(intent);
    }

    /**
     * Subtracts two fixed offsets from the input, then turns the difference into a radius z and an
     * angle theta, each with a small sine or cosine correction scaled by x_pi. The result is
     * turned back into latitude and longitude. Example: an input of (0.006, 0.0065) gives zero
     * differences, so z = 0 and theta = -0.000003, which returns (0, 0).
     */
    private static LatLng bgps_gps(double dlat, double dlon) {
        double x_pi = 3.14159265358979324 * 3000.0 / 180.0;
        double lat = 0, lon = 0;
        double z = Math.sqrt(Math.pow(dlon - 0.0065, 2.0) + Math.pow(dlat - 0.006, 2.0)) - 0.00002 * Math.sin((dlat - 0.006) * x_pi);
        double theta = Math.atan2(dlat - 0.006, dlon - 0.0065) - 0.000003 * Math.cos((dlon - 0.0065) * x_pi);
        lon = z * Math.cos(theta);
        lat = z * Math.sin(theta);
        return new LatLng(lat, lon);
    }


    /**
     * 初始化定位
     */
    private void initLocation() {
        //定位
        XXPermissions.with(this).permission("android.permission.ACCESS_FINE_LOCATION").request(new OnPermission() {

            // The permission alone is not enough: if the location service is off, the banner is
            // hidden instead of starting the client.
            @Override
            public void hasPermission(List<String> granted, boolean isAll) {
                //已授权
                if (MyUtil.isOpenLocationInfo()) {
                    startMyLocation();
                } else {
                    mViewBinding.llDeviceLocation.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void noPermission(List<String> denied, boolean quick) {
                // When the permission is refused, the user is prompted to enable location and the
                // banner is hidden.
                ToastUtil.showShort(getString(R.string.enable_location));
                mViewBinding.llDeviceLocation.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * 开启定位
     */
    private void startMyLocation() {
        // The client is built and configured once and then reused. Later calls only start it if it
        // is not already running.
        if (mLocationClient == null) {
            try {
                mLocationClient = new LocationClient(this);
                //配置定位SDK参
                LocationClientOption option = new LocationClientOption();
                option.setIsNeedAddress(true);//获取详细地址信息
                option.setNeedNewVersionRgc(true);
                option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式
                option.setOpenGps(true);//打开gps
                option.setCoorType("bd09ll");// 设置坐标类型，默认gcj02，设置返回的定位结果坐标系
                // With a scan span, fixes keep arriving every 2000 ms until the client is stopped,
                // and the listener stops it after the first good one.
                option.setScanSpan(2000);//设置发起定位请求的间隔时间为2000ms
                option.setNeedDeviceDirect(true);//返回的定位结果包含手机机头的方向
                //设置locationClientOption
                mLocationClient.setLocOption(option);
                //注册LocationListener监听器
                mLocationClient.registerLocationListener(myListener);
            } catch (Exception e) {
                e.printStackTrace();
                // If setup throws, the banner is hidden. The start step below runs only if the
                // client object was assigned before the failure.
                LogUtil.e("定图定位 初始化失败！", "");
                mViewBinding.llDeviceLocation.setVisibility(View.INVISIBLE);
            }
        }
        //开始定位
        if (mLocationClient != null && !mLocationClient.isStarted()) {
            mLocationClient.start();
        }
    }

    /**
     * 初始化覆盖物
     */
    private void showDeviceMapOverlay(List<DeviceInfoBean> deviceInfoBeanList) {
        LogUtil.e("---定位 11 ", new Gson().toJson(deviceInfoBeanList));
        // Builds one marker per device that has a latitude, and tracks the device with the latest
        // last-connect time among them.
        List<OverlayOptions> option = new ArrayList<>();
        DeviceInfoBean currentShow = null;
        for (int i = 0; i < deviceInfoBeanList.size(); i++) {
            DeviceInfoBean deviceInfoBean = deviceInfoBeanList.get(i);
            // Records with an empty latitude get no marker and cannot be chosen. If every record
            // lacks one, currentShow stays null and the initLocation branch below is taken.
            if (!TextUtils.isEmpty(deviceInfoBean.getLatitude())) {
                View view = View.inflate(context, R.layout.view_map_marker, null);
                ImageView ivImage = view.findViewById(R.id.iv_image);
                TextView tvName = view.findViewById(R.id.tv_name);
                //选择当前设备的logo图片
                if (Address.currentSelectDevice != null) {
                    // The icon is chosen from the selected device's pid. A pid with no case keeps
                    // the image from the marker layout.
                    switch (Address.currentSelectDevice.getPid()) {
                        case 1:
                            ivImage.setImageResource(R.mipmap.device_bh10);
                            break;
                        case 3:
                            ivImage.setImageResource(R.mipmap.device_rs20);
                            break;
                        case 4:
                            ivImage.setImageResource(R.mipmap.device_rt10);
                            break;
                        case 7:
                            ivImage.setImageResource(R.mipmap.device_bh23);
                            break;
                        case 8:
                            ivImage.setImageResource(R.drawable.device_fn10);
                            break;
                    }
                } else {
                    SharePreferencesUtil sharePreferencesUtil = new SharePreferencesUtil();
                    // With no selected device, the pid of the default saved record picks the icon;
                    // this switch covers pids 1, 4, 7 and 8.
                    DeviceInfoBean deviceInfoBean2 = sharePreferencesUtil.getDeviceOrDefault(context, "");
                    switch (deviceInfoBean2.getPid()) {
                        case 1:
                            ivImage.setImageResource(R.mipmap.device_bh10);
                            break;
                        case 4:
                            ivImage.setImageResource(R.mipmap.device_rt10);
                            break;
                        case 7:
                            ivImage.setImageResource(R.mipmap.device_bh23);
                            break;
                        case 8:
                            ivImage.setImageResource(R.drawable.device_fn10);
                            break;

                    }

                }

                // Gives the name label a white bubble with a bottom-centred arrow.
                new ArrowDrawable.Builder(context)
                        .setArrowOrientation(Gravity.BOTTOM)//箭头方向
                        .setArrowGravity(Gravity.CENTER)//箭头对齐
                        .setShadowSize(5)//阴影大小
                        .setBackgroundColor(Color.WHITE)//背景色
                        .apply(tvName);//设置
                tvName.setText(deviceInfoBean.getName());
                // The inflated marker view, with its image and name, is rendered to a bitmap, so
                // each marker icon is a fixed snapshot of that view.
                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromBitmap(MyUtil.view2Bitmap(view));

                Bundle bundle = new Bundle();
                bundle.putSerializable("data", deviceInfoBean);
                // The device travels with the marker in its extra bundle, which is how the marker
                // click listener in initData finds it again.
                option.add(new MarkerOptions()
                        .position(new LatLng(Double.valueOf(deviceInfoBean.getLatitude()), Double.valueOf(deviceInfoBean.getLongitude())))
                        .clickable(true)
                        .animateType(MarkerOptions.MarkerAnimateType.jump)
                        .extraInfo(bundle)
                        .icon(bitmap));

                //获取最新连接设备
                LogUtil.e("---定位 22 ", deviceInfoBean.getLastConnectTime() + " " + (currentShow == null ? "null" : currentShow.getLastConnectTime()));
                //最大时间
                if (currentShow == null || deviceInfoBean.getLastConnectTime() >= currentShow.getLastConnectTime()) {
                    // Because the comparison uses >=, a tie goes to the later entry. For example,
                    // A at time 5 followed by B at time 5 selects B.
                    LogUtil.e("---定位 2222 ", deviceInfoBean.getLastConnectTime() + " " + (currentShow == null ? "null" : currentShow.getLastConnectTime()));
                    currentShow = deviceInfoBean;
                }
            }
        }
        //翻转覆盖物顺序后加入
        Collections.reverse(option);

        // the markers drawn before stand for older positions
        mBaiduMap.clear();
        // Every existing overlay is cleared before the new list is added, so repeated calls never
        // stack duplicate markers.
        mBaiduMap.addOverlays(option);

        //开始定位筛选出的是最新的连接设备
        if (currentShow != null) {
            // When a device was chosen, the banner is filled and the map moves to it. Otherwise
            // initLocation asks for the permission and may start locating.
            LogUtil.e("---定位 33 ", "显示");
            selectDeviceShow(currentShow);
        } else {
            LogUtil.e("---定位 33 ", "隐藏");
            //开始获取本地位置
            initLocation();
        }
        //开始定位
        if (MyUtil.isOpenLocationInfo()) {
            // This runs in both branches whenever location info is on. Calling startMyLocation
            // while the client is running does not start it a second time.
            startMyLocation();
        }
    }

    /**
     * 地图中心移动
     */
    public void moveMapCenter(boolean isScale, double latitude, double longitude) {
        // A zero latitude or longitude counts as no position. For example, (0.0, 116.4) leaves the
        // map unchanged. Every move uses a fixed zoom of 21.
        if (latitude != 0 && longitude != 0) {
            if (mBaiduMap == null) {
                return;
            }
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(new LatLng(latitude, longitude));
            builder.zoom(21.0f);

            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }
    }


    /**
     * 定位监听
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        /**
         * Receives each fix delivered by mLocationClient every 2000 ms, until a successful fix
         * stops the client.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            //mapView 销毁后不在处理新接收的位置
            if (location == null || mViewBinding.mapView == null) {
                return;
            }
            LogUtil.e("定位结果22", location.toString());
            //获取到当前用户拥有最新连接设备,使用最新地址更新设备地址
            switch (location.getLocType()) {
                // The three success types share one path. Every other type, listed or not, falls
                // through to the default branch, which hides the banner.
                case BDLocation.TypeGpsLocation: // GPS定位
                case BDLocation.TypeNetWorkLocation: // 网络定位结果
                case BDLocation.TypeOffLineLocation: // 离线定位结果
                    myLocation = location;
                    //首次定位
                    if (isFirstLocation) {
                        // The map is centred on the phone only on the first fix, and only when the
                        // banner's address text is empty, meaning no device position was shown.
                        isFirstLocation = false;
                        //地图标记无法定位到设备
                        if (TextUtils.isEmpty(mViewBinding.tvLocation.getText().toString())) {
                            //本地位置
                            moveMapCenter(false, location.getLatitude(), location.getLongitude());
                        }
                    }
                    //刷新设备距离
                    updateCurrentShowDeviceDistance();
                    //定位点数据刷新
                    MyLocationData locData = new MyLocationData.Builder()
                            .direction(location.getDirection())
                            .latitude(location.getLatitude())
                            .longitude(location.getLongitude())
                            .build();
                    // Moves the my-location dot to the new fix, including its heading.
                    mBaiduMap.setMyLocationData(locData);
                    SharePreferencesUtil sharePreferencesUtil = new SharePreferencesUtil();
                    // getDevice, unlike getDeviceOrDefault, can return null. In that case nothing
                    // is saved or redrawn.
                    DeviceInfoBean deviceInfoBean = sharePreferencesUtil.getDevice(Application.getAppContext(), Address.currentSelectDevice == null ? "" : Address.currentSelectDevice.getMac());
                    LogUtil.e("---定位22 更新定位LocationUtil ", (deviceInfoBean == null) + "");
                    if (deviceInfoBean != null) {
                        //地址
                        deviceInfoBean.setLocation(location.getAddrStr());
                        //经度
                        deviceInfoBean.setLongitude(String.valueOf(location.getLongitude()));
                        //纬度
                        deviceInfoBean.setLatitude(String.valueOf(location.getLatitude()));
                        // A successful fix saves the phone's position as the selected device's
                        // last location and time. The overlays are then redrawn in place of the
                        // old ones.
                        deviceInfoBean.setLastConnectTime(System.currentTimeMillis());
                        LogUtil.e("---定位22 更新定位LocationUtil ", new Gson().toJson(deviceInfoBean));

                        sharePreferencesUtil.addDevice(Application.getAppContext(), deviceInfoBean);
                        // Redrawing selects the updated record again, so the banner, distance and
                        // map centre move to the phone's new position.
                        showDeviceMapOverlay(Arrays.asList(deviceInfoBean));
                    }
                    if (mLocationClient != null) {
                        // Stopping after a good fix ends the repeating requests. Locating resumes
                        // only through another startMyLocation call.
                        mLocationClient.stop();
                    }
                    break;
                case BDLocation.TypeServerError:
                    //服务端网络定位失败
                case BDLocation.TypeNetWorkException:
                    //网络不同导致定位失败，请检查网络是否通畅
                case BDLocation.TypeCriteriaException:
                    //无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机
                default:
                    // Hides the banner for server, network and criteria failures as well as for
                    // any unknown type.
                    mViewBinding.llDeviceLocation.setVisibility(View.INVISIBLE);
                    break;
            }
        }

        @Override
        public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {
            // Diagnostic messages from the location SDK are only logged; they change no state.
            LogUtil.e("定位结果22 Message", "locType=" + locType + " code=" + diagnosticType + " " + diagnosticMessage);
        }
    }

    /**
     * 更新当前所展示设备距离
     */
    private void updateCurrentShowDeviceDistance() {
        // The value -1 means either the phone fix or the shown device is missing. It is passed
        // unchanged to formatDistance.
        double distance = -1;
        if (myLocation != null && currentShowDevice != null) {
            LatLng centerLatLng = new LatLng(myLocation.getLatitude(), myLocation.getLongitude());
            LatLng showDeviceLatLng = new LatLng(Double.valueOf(currentShowDevice.getLatitude()), Double.valueOf(currentShowDevice.getLongitude()));
            // The distance is the straight-line distance between the phone's latest fix and the
            // shown device's stored coordinates.
            distance = DistanceUtil.getDistance(centerLatLng, showDeviceLatLng);
        }
        mViewBinding.tvDistance.setText(MyUtil.formatDistance(distance));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The find sound is stopped when the page is destroyed, so it does not keep playing after
        // leaving the screen; so is the location client, which may not have had a good fix yet.
        MediaPlayUtils.getInstance().stop();
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
    }

}
