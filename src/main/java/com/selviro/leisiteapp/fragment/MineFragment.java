/*
 * Drives the account screen. initView builds a MinePresenter, sends a product-info request (only
 * with a connected device) and an app-update check, and onResume reloads the user profile. The
 * presenter's post...Succ callbacks then update the avatar, name and firmware label, or raise
 * prompts. Row clicks open other screens, share a download link, start a WeChat customer-service
 * chat, or show the one shared PopReset popup, whose click action is swapped per prompt; popType
 * picks what the shared popClick listener does. A product-info reply also asks for storage
 * permission and starts a background download of the first listed firmware file.
 */
package com.selviro.leisiteapp.fragment;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.selviro.leisiteapp.BuildConfig;
import com.selviro.leisiteapp.R;
import com.selviro.leisiteapp.activity.AboutUsActivity;
import com.selviro.leisiteapp.activity.FeedbackActivity;
import com.selviro.leisiteapp.activity.H5Activity;
import com.selviro.leisiteapp.activity.LoginActivity;
import com.selviro.leisiteapp.activity.OTAActivity;
import com.selviro.leisiteapp.activity.PersonalInformationActivity;
import com.selviro.leisiteapp.activity.SettingActivity;
import com.selviro.leisiteapp.base.Address;
import com.selviro.leisiteapp.base.BaseFragment;
import com.selviro.leisiteapp.base.Constant;
import com.selviro.leisiteapp.bean.AppVersionBean;
import com.selviro.leisiteapp.bean.MyUserInfoBean;
import com.selviro.leisiteapp.bean.UpgradeInfoBean;
import com.selviro.leisiteapp.contract.MineContract;
import com.selviro.leisiteapp.databinding.FragmentMineBinding;
import com.selviro.leisiteapp.presenter.MinePresenter;
import com.selviro.leisiteapp.util.FileUtil;
import com.selviro.leisiteapp.util.GlideCircleTransUtils;
import com.selviro.leisiteapp.util.LogUtil;
import com.selviro.leisiteapp.util.SharePreferencesUtil;
import com.selviro.leisiteapp.util.ToastUtil;
import com.selviro.leisiteapp.weight.AppManager;
import com.selviro.leisiteapp.weight.PopReset;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class MineFragment extends BaseFragment<MinePresenter, FragmentMineBinding> implements View.OnClickListener, MineContract.View {
    /**
     * One popup instance reused by the OTA, logout and app-update prompts; it is created lazily,
     * and each prompt sets its texts and listener again before showing it.
     */
    private PopReset popReset;
    /**
     * Remote firmware version with its dots removed and parsed, e.g. "1.2.3" becomes 123; only
     * postProductInfoSucc sets it.
     */
    private int otaVersion;
    /**
     * Static, so the last reported remote version string outlives this fragment instance; it stays
     * null until the first product-info reply.
     */
    public static String firmwareVersion;
    /**
     * Version name read from the connected device in initView; it stays empty when no device was
     * connected then.
     */
    private String currentVersionName = "";
    private MinePresenter minePresenter;
    private int popType = 0;//0 去下载 1去登出
    /**
     * Storage permissions requested before the firmware download in postProductInfoSucc.
     */
    private static final String[] per = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Filled from the profile reply and passed on to PersonalInformationActivity along with
     * number.
     */
    private String iconUrl = "";
    private String number = "";

    @Override
    public MinePresenter getPresenter() {
        // Null until initView has created the presenter.
        return minePresenter;
    }

    @Override
    public FragmentMineBinding getViewBinding() {
        return FragmentMineBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle mBundle) {

    }

    @Override
    protected void initView() {
        minePresenter = new MinePresenter(getContext());
        minePresenter.attachView(this, getContext());

        // Product info and the device version are queried only when both connection flags are set
        // and a device is selected. The pid gets a "000" prefix, so pid 5 is sent as "0005".
        if (Address.BLE_CONNECT && Address.BLE_CONNECT_MORE && (Address.currentSelectDevice != null)) {
            minePresenter.postProductInfo("000" + Address.currentSelectDevice.getPid());
            currentVersionName = RCSPController.getInstance().getDeviceInfo().getVersionName();
        }
        minePresenter.postCommonAppUpdate(String.valueOf(BuildConfig.VERSION_CODE));
        // Cleared here so the flag turns true only after a later product-info reply reports newer
        // firmware.
        Constant.isCanUpgrade = false;
        mViewBinding.tvOtaVersion.setText(currentVersionName);
        // Grey means no newer firmware known; postProductInfoSucc switches the label to red when
        // one is found.
        mViewBinding.tvOtaVersion.setTextColor(getResources().getColor(R.color.color_999999));

        mViewBinding.ivAvtor.setOnClickListener(this);
        mViewBinding.tvName.setOnClickListener(this);
        mViewBinding.llOta.setOnClickListener(this);
        mViewBinding.llAppUpgrade.setOnClickListener(this);
        mViewBinding.llStaffService.setOnClickListener(this);
        mViewBinding.llAbout.setOnClickListener(this);
        mViewBinding.llPrivacyPolicy.setOnClickListener(this);
        mViewBinding.llLogout.setOnClickListener(this);
        mViewBinding.llFeedback.setOnClickListener(this);
        mViewBinding.llSetting.setOnClickListener(this);
        mViewBinding.llAgree.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        //获取用户信息
        minePresenter.postGetOtherInfo(Address.UID);

    }

    @Override
    public void showContentView() {

    }

    @Override
    public void showDataError(String msg) {
        // Code "1003" is the only error handled. It clears the stored user info and login flag,
        // closes every tracked activity and opens the login screen; any other message is ignored.
        if (msg.equals("1003")) {
            SharePreferencesUtil.getInstance().putString(getContext(), "user_info", "");
            SharePreferencesUtil.getInstance().putBoolean(getContext(), "sp_login_success", false);
            AppManager.getAppManager().finishAllActivity();
            startActivity(LoginActivity.class);
        }
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_avtor://用户图标
            case R.id.tv_name://用户昵称
                // The profile screen opens only for a user with a non-empty token who did not log
                // in as a guest; otherwise the tap does nothing.
                boolean isTourist = SharePreferencesUtil.getInstance().getBoolean(getContext(), "login_guest", false);
                if (!TextUtils.isEmpty(Address.TOKEN) && !isTourist) {
                    Intent intent = new Intent(getContext(), PersonalInformationActivity.class);
                    intent.putExtra("iconUrl",iconUrl);
                    intent.putExtra("nickName",mViewBinding.tvName.getText().toString());
                    intent.putExtra("number",number);
                    startActivity(intent);
                }
                break;
            case R.id.ll_ota://OTA升级

                // With both connection flags set, the OTA screen opens directly. Otherwise the
                // shared popup offers a shortcut to the system Bluetooth settings.
                if (Address.BLE_CONNECT && Address.BLE_CONNECT_MORE) {
                    startActivity(OTAActivity.class);
                } else {
                    if (popReset == null) {
                        popReset = new PopReset(getContext());
                    }
                    // Set on every show because the logout and update prompts overwrite the shared
                    // popup's listener.
                    popReset.setOnPopClick(new PopReset.OnPopClick() {
                        @Override
                        public void onClick() {
                            popReset.dismiss();
                            Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                            startActivity(intent);
                        }
                    });
                    popReset.setInfo("", getString(R.string.clock_hint));
                    popReset.setButton(getString(R.string.cancel), getString(R.string.go_connect));
                    popReset.showPopupWindow();
                }
                break;
            case R.id.ll_app_upgrade://分享app下载地址
                // Shares the download link as plain text through the system chooser.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "http://app.download.example/index.php/home/web/appDownload");
                startActivity(Intent.createChooser(shareIntent, "分享到"));
                break;
            case R.id.ll_privacy_policy:
                startH5(getString(R.string.privacy_policy2), Constant.HTML_PRIVACY + Constant.LANGUAGE);
                break;
            case R.id.ll_agree:
                startH5(getString(R.string.user_agreement), Constant.HTML_SERVICE_AGREE + Constant.LANGUAGE);
                break;
            case R.id.ll_about:
                startActivity(AboutUsActivity.class);
                break;
            case R.id.ll_logout:
                // popType 1 would make the shared popClick log out. The inline listener set below
                // replaces it before the popup shows, so the logout call comes from that listener.
                popType = 1;
                if (popReset == null) {
                    popReset = new PopReset(getContext());
                    popReset.setOnPopClick(popClick);
                }
                popReset.setInfo(getString(R.string.warning), getString(R.string.logout_hint));
                popReset.setButton(getString(R.string.no), getString(R.string.yes));
                popReset.setOnPopClick(new PopReset.OnPopClick() {
                    @Override
                    public void onClick() {
                        popReset.dismiss();
                        //调用退出登录接口
                        minePresenter.postLogout();
                    }
                });
                popReset.showPopupWindow();
                break;
            case R.id.ll_feedback://意见反馈
                startActivity(FeedbackActivity.class);
                break;
            case R.id.ll_setting://设置
                startActivity(SettingActivity.class);
                break;
            case R.id.ll_staff_service://人工客服
                // A new API object is built on each tap; when the installed WeChat is too old, a
                // toast is shown instead of opening the chat.
                IWXAPI api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");
                //微信支持客服会话的最低版本
                if (api.getWXAppSupportAPI() >= 671090490) {
                    WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                    req.corpId = "YOUR_CORP_ID";
                    req.url = "https://work.weixin.qq.com/kfid/YOUR_KFID";
                    api.sendReq(req);
                } else {
                    ToastUtil.showShort(getString(R.string.version_no_support));
                }
                break;

        }
    }

    /**
     * Shared popup action that branches on popType: 0 opens the store page, and any other value
     * logs out. The popup is dismissed after the action runs.
     */
    PopReset.OnPopClick popClick = new PopReset.OnPopClick() {
        @Override
        public void onClick() {
            if (popType == 0) {
                //去下载
                openAppMarket(getContext(), "com.selviro.leisiteapp");
            } else {
                //去登出
                minePresenter.postLogout();
            }
            popReset.dismiss();
        }
    };

    public void openAppMarket(Context context, String packageName) {
        try {
            Uri uri = Uri.parse("market://details?id=" + packageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtils.e("应用市场未安装");
        }
    }

    /**
     * H5Activity receives the page link and title as extras; callers build the link by appending
     * Constant.LANGUAGE.
     */
    private void startH5(String title, String link) {
        Intent intent = new Intent(getContext(), H5Activity.class);
        intent.putExtra("link", link);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    //登出回调
    @Override
    public void postLogoutSucc() {
        // Clears the stored user and WeChat data and the login flag, closes every tracked
        // activity, opens login, and also finishes the host activity.
        SharePreferencesUtil.getInstance().putString(getContext(), "user_info", "");
        SharePreferencesUtil.getInstance().putString(getContext(), "wechat_info", "");
        SharePreferencesUtil.getInstance().putBoolean(getContext(), "sp_login_success", false);

        AppManager.getAppManager().finishAllActivity();
        startActivity(LoginActivity.class);
        getActivity().finish();
    }

    //获取个人信息回调
    @Override
    public void postGetOtherSucc(MyUserInfoBean myUserInfoBean) {
        //显示用户信息
        iconUrl = myUserInfoBean.getUserInfo().getIconUrl();
        // number takes the same userName value that is shown as the nickname.
        number=myUserInfoBean.getUserInfo().getUserName();
        // Loads the avatar circle-cropped; if the load fails, the default mipmap avatar is shown.
        Glide.with(this).load(iconUrl)
                .error(R.mipmap.mine_avtor)
                .transform(new GlideCircleTransUtils(getContext()))
                .into(mViewBinding.ivAvtor);
        mViewBinding.tvName.setText(myUserInfoBean.getUserInfo().getUserName());
    }

    //获取产品信息回调
    @Override
    public void postProductInfoSucc(UpgradeInfoBean upgradeInfoBean) {
        LogUtils.e("---产品信息 ", new Gson().toJson(upgradeInfoBean));
        firmwareVersion = upgradeInfoBean.getFirmwareVersion();
        // Dots are stripped before parsing, e.g. "1.2.3" gives 123. Any other non-digit left in
        // the string makes parseInt throw NumberFormatException.
        String result = firmwareVersion.replace(".", "");
        otaVersion = Integer.parseInt(result);
        LogUtil.e("---转换后版本 ", result + " " + otaVersion);
        String newOtaVersion = currentVersionName.replace("V_0.", "");
        String realVersion = newOtaVersion.replace(".", "");

        // With 123 > 120, the upgrade flag is set and the label shows the new version in red.
        if (otaVersion > Integer.parseInt(realVersion)) {
            Constant.isCanUpgrade = true;
            mViewBinding.tvOtaVersion.setText(currentVersionName + "（" + getString(R.string.new_version) + "V_0." + firmwareVersion + "）");
            mViewBinding.tvOtaVersion.setTextColor(getResources().getColor(R.color.color_FF4343));
        }

        // The permission request and download run whether or not the firmware is newer. Only the
        // first entry of a non-null, non-empty firmware list is downloaded, and a denial shows a
        // toast.
        XXPermissions.with(getActivity())
                .permission(per)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        if (upgradeInfoBean.getFirmwareList()!=null && !upgradeInfoBean.getFirmwareList().isEmpty()){
                            downloadFile(upgradeInfoBean.getFirmwareList().get(0).getUrl());
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        ToastUtil.showShort(getString(R.string.enable_storage));
                    }
                });
    }

    //检查APP更新回调
    @Override
    public void postCommonAppUpdateSucc(AppVersionBean appVersionBean) {

        try {
            LogUtil.e("---当前版本号 ", getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionCode + " " + appVersionBean.getVersionCode());
            // The server's versionCode string is parsed and compared with the installed one. Only
            // a strictly greater value shows the update prompt, with popType 0 so popClick opens
            // the store; otherwise a "latest version" toast is shown.
            if (Integer.parseInt(appVersionBean.getVersionCode()) > getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionCode) {
                popType = 0;
                if (popReset == null) {
                    popReset = new PopReset(getContext());
                }
                // The logout and connect prompts put their own actions on this popup.
                popReset.setOnPopClick(popClick);
                popReset.setInfo(getString(R.string.app_upgrade), getString(R.string.app_upgrade_hint));
                popReset.setButton(getString(R.string.no), getString(R.string.go_upgrade));
                popReset.showPopupWindow();
            } else {
                ToastUtil.showShort(getString(R.string.latest_version));
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A missing own-package entry is rethrown unchecked.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void postProductInfoFail(String msg) {

    }


    /**
     * Runs the network and file I/O on a plain background thread, so the caller returns at once
     * and gets no completion callback.
     */
    private void downloadFile(String url) {

        //下载固件文件
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The download runs only when createFile reports success. Bytes are then written
                // to Constant.OTA_FILE_PATH.
                boolean ok = FileUtil.createFile(getContext().getExternalCacheDir().getPath() + "/leisite", "ota.bin");
                LogUtil.e("---开始下载 ", ok + "");
                if (ok) {
                    try {
                        URL myURL = new URL(url);
                        HttpURLConnection conn = (HttpURLConnection) myURL.openConnection();
                        conn.setRequestMethod("GET");
                        conn.connect();
                        FileOutputStream fos = new FileOutputStream(new File(Constant.OTA_FILE_PATH));
                        InputStream is = conn.getInputStream();
                        byte[] buffer = new byte[1024];
                        int len = 0;
                        // Copies in 1024-byte chunks until read returns -1 at end of stream.
                        while ((len = is.read(buffer)) > 0) {
                            fos.write(buffer, 0, len);
                        }
                        fos.close();
                        is.close();
                        LogUtils.e("---下载固件 ", "成功 ");
                    } catch (Exception e) {
                        LogUtils.e("---下载固件 ", "失败 " + e.getMessage());
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }
}
