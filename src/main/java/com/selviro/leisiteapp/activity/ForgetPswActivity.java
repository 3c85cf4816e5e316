/*
 * Drives a password-reset screen that takes a phone number, an SMS code and a new password entered
 * twice, then logs in with the new password and opens the main screen. Four text watchers each set
 * one readiness flag, and after every edit the submit button is enabled only when all four flags
 * hold. Clicks check the number and password formats and hand the request to LoginPresenter, whose
 * results come back through the LoginContract.View callbacks. Those callbacks chain the flow: a
 * successful code request starts a 60-second countdown, and a successful reset fires a login whose
 * success stores the session.
 */
package com.selviro.leisiteapp.activity;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.google.gson.Gson;
import com.selviro.leisiteapp.R;
import com.selviro.leisiteapp.base.Address;
import com.selviro.leisiteapp.base.BaseActivity;
import com.selviro.leisiteapp.bean.MyUserInfoBean;
import com.selviro.leisiteapp.contract.LoginContract;
import com.selviro.leisiteapp.databinding.ActivityForgetPswBinding;
import com.selviro.leisiteapp.presenter.LoginPresenter;
import com.selviro.leisiteapp.util.SharePreferencesUtil;
import com.selviro.leisiteapp.util.ToastUtil;
import com.selviro.leisiteapp.weight.AppManager;
import com.selviro.leisiteapp.weight.PopResultHint;

public class ForgetPswActivity extends BaseActivity<LoginPresenter, ActivityForgetPswBinding> implements View.OnClickListener, LoginContract.View {
    private LoginPresenter loginPresenter;
    private PopResultHint popResultHint;
    /**
     * Each flag flips on every tap of its eye icon; true means that password field shows plain
     * text.
     */
    private boolean isPswView = false, isPswView2 = false;
    /**
     * Each of these four readiness flags is written only by its own field's watcher, and all four
     * must be true for the submit button to work.
     */
    private boolean isAccountInput = false;
    private boolean isPsw = false;
    private boolean isVcode = false;
    private boolean isPsw2 = false;

    @Override
    public ActivityForgetPswBinding getViewBinding() {
        return ActivityForgetPswBinding.inflate(getLayoutInflater());
    }

    @Override
    public LoginPresenter getPresenter() {
        return loginPresenter;
    }

    @Override
    protected void initData() {
        // The presenter must be built and attached here, before any click can reach the presenter
        // calls in onClick.
        loginPresenter = new LoginPresenter(context);
        loginPresenter.attachView(this, this);

        mViewBinding.ivBack.setOnClickListener(this);
        mViewBinding.etNumber.addTextChangedListener(textWatcher);
        mViewBinding.etPsw.addTextChangedListener(textWatcher2);
        mViewBinding.etVcode.addTextChangedListener(textWatcher3);
        mViewBinding.etPsw2.addTextChangedListener(textWatcher4);

        mViewBinding.tvSendVcode.setOnClickListener(this);
        mViewBinding.ivPsw.setOnClickListener(this);
        mViewBinding.ivPsw2.setOnClickListener(this);
        mViewBinding.tvLogin.setOnClickListener(this);

        // Both buttons start inert and stay so until the watchers below enable them.
        mViewBinding.tvSendVcode.setClickable(false);
        mViewBinding.tvLogin.setClickable(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_send_vcode://发送验证码
                // The pattern asks for a 1 followed by ten digits, so "13812345678" passes and
                // "2381234567" fails.
                if (!checkEdit(mViewBinding.etNumber.getText().toString(), "[1]\\d{10}$")) {//输入的手机号格式不正确
                    updatePop(2, true, getString(R.string.phone_number_format_error));
                    return;
                }

                loginPresenter.postSendVerify(mViewBinding.etNumber.getText().toString(), "2","1");
                break;
            case R.id.iv_psw://密码是否可见
                isPswView = !isPswView;
                mViewBinding.ivPsw.setSelected(isPswView);

                // Changing the input type moves the cursor to the start, so the next line puts it
                // back after the last character.
                mViewBinding.etPsw.setInputType(isPswView ? (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) : (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD));
                mViewBinding.etPsw.setSelection(mViewBinding.etPsw.getText().length());
                break;
            case R.id.iv_psw2://密码是否可见
                isPswView2 = !isPswView2;

                mViewBinding.ivPsw2.setSelected(isPswView2);

                mViewBinding.etPsw2.setInputType(isPswView2 ? (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) : (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD));
                mViewBinding.etPsw2.setSelection(mViewBinding.etPsw2.getText().length());
                break;
            case R.id.tv_login://重设密码
                if (!checkEdit(mViewBinding.etNumber.getText().toString(), "[1]\\d{10}$")
                        || !checkEdit(mViewBinding.etPsw.getText().toString(), "[a-zA-Z](?![a-zA-Z]+$)[0-9A-Za-z]{5,15}$")) {//手机号或密码格式不正确
                    updatePop(2, true, getString(R.string.psw_phont_number_format_error));
                    return;
                }

                if (!mViewBinding.etPsw.getText().toString().equals(mViewBinding.etPsw2.getText().toString())) {//两次输入的密码不一致
                    updatePop(2, true, getString(R.string.psw_error3));
                    return;
                }

                // The entered code goes to the presenter unchecked beyond the watcher's length
                // gate.
                loginPresenter.postForgetPwd(mViewBinding.etNumber.getText().toString(), mViewBinding.etVcode.getText().toString(), mViewBinding.etPsw.getText().toString());
                break;
            case R.id.iv_back://返回
                finish();
                break;
        }
    }

    /**
     * Builds the popup on first use and reuses it afterwards; type 2 is the only value passed in
     * this file. Every call, whether it shows or dismisses, also empties the first password field.
     */
    private void updatePop(int type, boolean isShow, String content) {
        if (popResultHint == null) {
            popResultHint = new PopResultHint(this);
            popResultHint.setPopButtonListener(popButtonListener);
        }

        if (!isShow) {
            popResultHint.dismiss();
        } else {
            popResultHint.setInfo(type, content);
            popResultHint.showPopupWindow();
        }

        mViewBinding.etPsw.setText("");
    }

    /**
     * Seconds left on the countdown, shown on the send button; it is reset to 60 in
     * postSendVerifySucc before each start.
     */
    private int time = 60;
    /**
     * Counts down 60000 ms with 1000 ms ticks. Each tick lowers time by one and keeps the send
     * button disabled, and on finish the button gets its label back and becomes clickable again.
     */
    CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long lft) {
            time--;
            mViewBinding.tvSendVcode.setText(time + "s");
            mViewBinding.tvSendVcode.setClickable(false);
        }

        @Override
        public void onFinish() {
            mViewBinding.tvSendVcode.setText(getString(R.string.send_vcode));
            mViewBinding.tvSendVcode.setClickable(true);
        }
    };

    /**
     * Cancelling stops onTick and onFinish from writing to the views after this screen is torn
     * down.
     */
    @Override
    public void unRegisterSomething() {
        super.unRegisterSomething();
        // the code countdown ends with the screen
        countDownTimer.cancel();
    }

    /**
     * Pressing the popup's button only dismisses it, which also clears the password field through
     * updatePop.
     */
    PopResultHint.PopButtonListener popButtonListener = new PopResultHint.PopButtonListener() {
        @Override
        public void clickButton() {//按确定按钮
            updatePop(2, false, "");
        }
    };

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {//输入手机号

            // The button unlocks at 11 or more characters; the format itself is checked only when
            // the button is clicked.
            if (!TextUtils.isEmpty(mViewBinding.etNumber.getText().toString())) {//输入不为空
                if (mViewBinding.etNumber.getText().toString().length() > 10) {//输入字段长度大于10
                    mViewBinding.tvSendVcode.setSelected(true);
                    mViewBinding.tvSendVcode.setClickable(true);
                    isAccountInput = true;
                } else {
                    mViewBinding.tvSendVcode.setSelected(false);
                    mViewBinding.tvSendVcode.setClickable(false);
                    isAccountInput = false;
                }
            } else {
                mViewBinding.tvSendVcode.setSelected(false);
                mViewBinding.tvSendVcode.setClickable(false);
                isAccountInput = false;
            }
        }

        @Override
        public void afterTextChanged(Editable s) {//文本输入完毕
            // Every watcher ends with this same recomputation, so the button tracks all four
            // fields no matter which one was edited.
            mViewBinding.tvLogin.setSelected(isAccountInput && isVcode && isPsw && isPsw2);
            mViewBinding.tvLogin.setClickable(isAccountInput && isVcode && isPsw && isPsw2);
        }
    };

    TextWatcher textWatcher2 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!TextUtils.isEmpty(mViewBinding.etPsw.getText().toString())) {//输入不为空
                // Six or more characters count as filled; "abc12" leaves the flag false and
                // "abc123" sets it.
                if (mViewBinding.etPsw.getText().toString().length() > 5) {//输入字段长度大于5
                    isPsw = true;
                } else {
                    isPsw = false;
                }
            } else {
                isPsw = false;
            }
        }

        @Override
        public void afterTextChanged(Editable s) {//文本输入完毕
            mViewBinding.tvLogin.setSelected(isAccountInput && isVcode && isPsw && isPsw2);
            mViewBinding.tvLogin.setClickable(isAccountInput && isVcode && isPsw && isPsw2);
        }
    };
    TextWatcher textWatcher3 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!TextUtils.isEmpty(mViewBinding.etVcode.getText().toString())) {//输入不为空
                // Four or more characters count as a usable code.
                if (mViewBinding.etVcode.getText().toString().length() > 3) {//输入字段长度大于3
                    isVcode = true;
                } else {
                    isVcode = false;
                }
            } else {
                isVcode = false;
            }
        }

        @Override
        public void afterTextChanged(Editable s) {//文本输入完毕
            mViewBinding.tvLogin.setSelected(isAccountInput && isVcode && isPsw && isPsw2);
            mViewBinding.tvLogin.setClickable(isAccountInput && isVcode && isPsw && isPsw2);
        }
    };
    TextWatcher textWatcher4 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!TextUtils.isEmpty(mViewBinding.etPsw2.getText().toString())) {//输入不为空
                // Same six-character rule as the first password field; whether the two passwords
                // match is checked only on submit.
                if (mViewBinding.etPsw2.getText().toString().length() > 5) {//输入字段长度大于5
                    isPsw2 = true;
                } else {
                    isPsw2 = false;
                }
            } else {
                isPsw2 = false;
            }
        }

        @Override
        public void afterTextChanged(Editable s) {//文本输入完毕
            mViewBinding.tvLogin.setSelected(isAccountInput && isVcode && isPsw && isPsw2);
            mViewBinding.tvLogin.setClickable(isAccountInput && isVcode && isPsw && isPsw2);
        }
    };


    @Override
    public void postRegisterSucc(Object object) {

    }

    @Override
    public void postRegisterFail(String msg) {

    }

    @Override
    public void postSendVerifySucc(Object object) {//获取验证码成功
        ToastUtil.showShort(getString(R.string.vcode_send_succ));

        // The counter is reset before start so a second request counts down from 60 again rather
        // than from where the last run stopped.
        time = 60;
        countDownTimer.start();
    }

    @Override
    public void postSendVerifyFail(String msg) {
        updatePop(2, true, msg);
    }

    @Override
    public void postForgetPwdSucc(Object object) {//重设密码成功

        //用新密码直接登录
        loginPresenter.postLogin("1", mViewBinding.etNumber.getText().toString(), mViewBinding.etPsw.getText().toString(), "");
    }

    @Override
    public void postForgetPwdFail(String msg) {//重设密码失败
        updatePop(2, true, msg);
    }

    @Override
    public void postLoginSucc(MyUserInfoBean userInfo) {
        // These global values are set before the activity switch so the main screen starts with
        // the new session.
        Address.TOKEN = userInfo.getToken();
        Address.UID = userInfo.getUserInfo().getUid();

        // The whole user object is stored as JSON along with flags marking a real, successful
        // login.
        new SharePreferencesUtil().putString(this, "user_info", new Gson().toJson(userInfo));
        new SharePreferencesUtil().putBoolean(this, "login_guest", false);
        new SharePreferencesUtil().putBoolean(this, "sp_login_success", true);

        startActivity(MainActivity.class);//登录成功 跳转

        finish();
        // The login screen is closed as well, so going back from the main screen does not return
        // to it.
        AppManager.getAppManager().finishActivity(LoginActivity.class);
    }

    @Override
    public void postLoginFail(String msg) {
        updatePop(2, true, msg);
    }

    @Override
    public void postLoginGuestSucc(MyUserInfoBean o) {

    }

    @Override
    public void postLoginThirdSucc(MyUserInfoBean userInfo) {

    }

    @Override
    public void showContentView() {

    }

    @Override
    public void showDataError(String msg) {

    }

}
