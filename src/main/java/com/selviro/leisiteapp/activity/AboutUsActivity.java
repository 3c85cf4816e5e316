/*
 * Shows the app's version and sends taps on the rate and update rows to this package's page in the
 * app store. BaseActivity builds the view through getViewBinding and calls initData. initData
 * fills both version labels from the package manager and routes clicks to onClick.
 */
package com.selviro.leisiteapp.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.selviro.leisiteapp.R;
import com.selviro.leisiteapp.base.BaseActivity;
import com.selviro.leisiteapp.base.BasePresenterI;
import com.selviro.leisiteapp.databinding.ActivityAboutUsBinding;
import com.selviro.leisiteapp.util.LogUtil;

/**
 * 关于我们
 */
public class AboutUsActivity extends BaseActivity<BasePresenterI, ActivityAboutUsBinding> implements View.OnClickListener {

    @Override
    public ActivityAboutUsBinding getViewBinding() {
        return ActivityAboutUsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        setStatusBarFullTransparent();
        try {
            // Each label puts its own localized prefix in front of the installed versionName.
            mViewBinding.tvVersion.setText(getString(R.string.version)+getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
            mViewBinding.tvVersion2.setText(getString(R.string.version2)+getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // The lookup is for the app's own package name. A failure is rethrown unchecked, which
            // stops initData.
            throw new RuntimeException(e);
        }
        mViewBinding.ivBack.setOnClickListener(this);
        mViewBinding.llRate.setOnClickListener(this);
        mViewBinding.llVersionUpdate.setOnClickListener(this);
    }


    @Override
    public void showDataError(String msg) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_rate:
                openAppMarket(context,getPackageName());

                break;
            // The update row opens the same store page as the rate row.
            case R.id.ll_version_update:
                openAppMarket(context,getPackageName());

                break;
        }
    }

    @Override
    public void showContentView() {

    }

    /**
     * 应用市场评分
     */
    public void openAppMarket(Context context, String packageName) {
        try {
            Uri uri = Uri.parse("market://details?id=" + packageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // NEW_TASK lets the start work from any Context that is passed in, not only from an
            // Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // If no installed app handles market links, the tap only writes a log line and nothing
            // opens.
            LogUtil.e("应用市场未安装", " ");
        }
    }
}
