package com.selviro.leisiteapp.activity;

import com.selviro.leisiteapp.base.BaseActivity;
import com.selviro.leisiteapp.base.BasePresenterI;
import com.selviro.leisiteapp.databinding.ActivitySplashBinding;
import com.selviro.leisiteapp.util.SharePreferencesUtil;

/**
 * Start screen: opens the main screen when a login was kept, the login screen otherwise.
 */
public class SplashActivity extends BaseActivity<BasePresenterI, ActivitySplashBinding> {

    @Override
    public ActivitySplashBinding getViewBinding() {
        return ActivitySplashBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        // LoginActivity sets sp_login_success on every kind of login, logout clears it
        if (SharePreferencesUtil.getInstance().getBoolean(context, "sp_login_success", false)) {
            // Only the kept flag decides; no request checks the login here.
            startActivity(MainActivity.class);
        } else {
            startActivity(LoginActivity.class);
        }
        // Finishing takes the splash off the back stack, so Back from the next screen does not
        // return here.
        finish();
    }

    @Override
    public void showDataError(String msg) {

    }

    @Override
    public void showContentView() {

    }
}
