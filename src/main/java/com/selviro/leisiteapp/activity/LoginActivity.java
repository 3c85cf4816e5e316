/*
 * Runs the sign-in screen in three modes, held in currentType: 0 for password login, 1 for
 * registration and 3 for SMS-code login, alongside guest, QQ and WeChat sign-in. Three
 * TextWatchers keep the isAccountInput, isPsw and isVcode flags current and decide, for the active
 * mode, whether the submit button is enabled. onClick checks the input and forwards requests to
 * LoginPresenter. The presenter answers through the LoginContract.View callbacks, which either
 * show a PopResultHint or store the token and user JSON and open MainActivity. Every mode change
 * goes through checkCurrentType, which resets the inputs and the button state together.
 */
package com.selviro.leisiteapp.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.tencent.connect.UserInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.selviro.leisiteapp.R;
import com.selviro.leisiteapp.base.Address;
import com.selviro.leisiteapp.base.BaseActivity;
import com.selviro.leisiteapp.base.Constant;
import com.selviro.leisiteapp.bean.MyUserInfoBean;
import com.selviro.leisiteapp.contract.LoginContract;
import com.selviro.leisiteapp.databinding.ActivityLoginBinding;
import com.selviro.leisiteapp.presenter.LoginPresenter;
import com.selviro.leisiteapp.util.SharePreferencesUtil;
import com.selviro.leisiteapp.util.StringUtil;
import com.selviro.leisiteapp.util.ToastUtil;
import com.selviro.leisiteapp.weight.PopResultHint;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 登录(含注册)，游客模式
 */
public class LoginActivity extends BaseActivity<LoginPresenter, ActivityLoginBinding> implements View.OnClickListener, LoginContract.View {
    /**
     * Created in initData, so getPresenter returns null if it is called before initData has run.
     */
    private LoginPresenter loginPresenter;
    private boolean isPswView = false; //是否显示密码
    private boolean isSelectPolicy = false; //是否勾选政策
    /**
     * Read by the watchers, onClick and onKeyDown. It is changed only in checkCurrentType, whose
     * callers pass 0, 1 or 3.
     */
    private int currentType = 0; // 0:登录 1：注册  3：手机快速登录(凭验证码登录)

    private Tencent mTencent; //QQ第三方
    /**
     * Set to true just before regToQq or regToWx and cleared at the start of every click, so
     * childOnResume acts only when the latest click was a third-party login.
     */
    private boolean isThirdLogin = false; //判断是否是第三方登录
    /**
     * Permission scope passed to Tencent.login in regToQq.
     */
    private String SCOPE = "get_simple_userinfo"; //qq

    @Override
    public ActivityLoginBinding getViewBinding() {
        return ActivityLoginBinding.inflate(getLayoutInflater());
    }

    @Override
    public LoginPresenter getPresenter() {
        return loginPresenter;
    }

    @Override
    protected void initData() {
        loginPresenter = new LoginPresenter(context);
        // Attached before any listener is wired, because the click handlers and callbacks call
        // into loginPresenter.
        loginPresenter.attachView(this, this);

        mViewBinding.etNumber.addTextChangedListener(textWatcher);
        mViewBinding.etPsw.addTextChangedListener(textWatcher2);
        mViewBinding.etVcode.addTextChangedListener(textWatcher3);
        mViewBinding.ivClear.setOnClickListener(this);
        mViewBinding.tvSendVcode.setOnClickListener(this);
        mViewBinding.ivPsw.setOnClickListener(this);
        mViewBinding.tvGuestMode.setOnClickListener(this);
        mViewBinding.tvForgetPsw.setOnClickListener(this);
        mViewBinding.tvLogin.setOnClickListener(this);
        mViewBinding.ivPolicy.setOnClickListener(this);
        mViewBinding.tvPrivacyPolicy.setOnClickListener(this);
        mViewBinding.tvServiceAgreement.setOnClickListener(this);
        mViewBinding.loginWechat.setOnClickListener(this);
        mViewBinding.loginQq.setOnClickListener(this);
        mViewBinding.tvLoginPsw.setOnClickListener(this);
        mViewBinding.tvLoginNote.setOnClickListener(this);
        mViewBinding.tvRegister.setOnClickListener(this);

        //默认不可点击
        mViewBinding.tvLogin.setClickable(false);
    }

    /**
     * Written by the account watcher; true while the account field holds at least one character.
     */
    private boolean isAccountInput = false;
    //账号输入框
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reads the field itself rather than s. The clear icon and send-code button appear as
            // soon as one character is typed and hide again when the field is empty.
            if (TextUtils.isEmpty(mViewBinding.etNumber.getText().toString())) {
                mViewBinding.ivClear.setVisibility(View.GONE);
                mViewBinding.tvSendVcode.setVisibility(View.GONE);
                isAccountInput = false;
            } else {
                mViewBinding.ivClear.setVisibility(View.VISIBLE);
                mViewBinding.tvSendVcode.setVisibility(View.VISIBLE);
                isAccountInput = true;
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // All three watchers share this rule. Mode 0 needs account and password, mode 1 needs
            // all three, and mode 3 needs account and code; in any other mode the button is left
            // as it is. Example: in mode 3, with an account entered, typing the fourth digit of
            // the code enables the button.
            if (currentType == 0) { //登录
                mViewBinding.tvLogin.setSelected(isAccountInput && isPsw);
                mViewBinding.tvLogin.setClickable(isAccountInput && isPsw ? true : false);
            } else if (currentType == 1) { //注册
                mViewBinding.tvLogin.setSelected(isAccountInput && isPsw && isVcode);
                mViewBinding.tvLogin.setClickable(isAccountInput && isPsw && isVcode ? true : false);
            } else if (currentType == 3) {  //验证码登录
                mViewBinding.tvLogin.setSelected(isAccountInput && isVcode);
                mViewBinding.tvLogin.setClickable(isAccountInput && isVcode ? true : false);
            }
        }
    };

    /**
     * True only when the password field holds at least 6 characters.
     */
    private boolean isPsw = false;
    //密码输入框
    TextWatcher textWatcher2 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (TextUtils.isEmpty(mViewBinding.etPsw.getText().toString())) {
                isPsw = false;
            } else {
                // A length of 6 or more passes. For example, "abc12" (5) keeps submit disabled in
                // mode 0, while "abc123" (6) enables it once an account is present.
                if (mViewBinding.etPsw.getText().toString().length() > 5) { //密码超过5位
                    isPsw = true;
                } else {
                    isPsw = false;
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (currentType == 0) { //登录
                mViewBinding.tvLogin.setSelected(isAccountInput && isPsw);
                mViewBinding.tvLogin.setClickable(isAccountInput && isPsw ? true : false);
            } else if (currentType == 1) { //注册
                mViewBinding.tvLogin.setSelected(isAccountInput && isPsw && isVcode);
                mViewBinding.tvLogin.setClickable(isAccountInput && isPsw && isVcode ? true : false);
            } else if (currentType == 3) {  //验证码登录
                mViewBinding.tvLogin.setSelected(isAccountInput && isVcode);
                mViewBinding.tvLogin.setClickable(isAccountInput && isVcode ? true : false);
            }
        }
    };

    /**
     * True only once the code field holds at least 4 characters.
     */
    private boolean isVcode = false;
    //验证码
    TextWatcher textWatcher3 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (TextUtils.isEmpty(mViewBinding.etVcode.getText().toString())) {
                isVcode = false;
            } else {
                // For example, "123" leaves isVcode false and "1234" makes it true.
                if (mViewBinding.etVcode.getText().toString().length() > 3) { //验证码超过3位
                    isVcode = true;
                } else {
                    isVcode = false;
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (currentType == 0) { //登录
                mViewBinding.tvLogin.setSelected(isAccountInput && isPsw);
                mViewBinding.tvLogin.setClickable(isAccountInput && isPsw ? true : false);
            } else if (currentType == 1) { //注册
                mViewBinding.tvLogin.setSelected(isAccountInput && isPsw && isVcode);
                mViewBinding.tvLogin.setClickable(isAccountInput && isPsw && isVcode ? true : false);
            } else if (currentType == 3) {  //验证码登录
                mViewBinding.tvLogin.setSelected(isAccountInput && isVcode);
                mViewBinding.tvLogin.setClickable(isAccountInput && isVcode ? true : false);
            }
        }
    };

    @Override
    public void onClick(View v) {
        // Cleared first so an earlier third-party tap does not carry over to an unrelated click;
        // only the QQ and WeChat branches set it again.
        isThirdLogin = false;
        switch (v.getId()) {
            case R.id.iv_clear:
                //账号的清除
                mViewBinding.etNumber.setText("");
                break;
            case R.id.iv_policy:
                //是否阅读并同意
                isSelectPolicy = !isSelectPolicy;
                // Every submit, guest and third-party path checks isSelectPolicy first and shows
                // only a toast while it is off.
                mViewBinding.ivPolicy.setSelected(isSelectPolicy);
                break;
            case R.id.iv_psw:
                //密码是否显示
                isPswView = !isPswView;
                mViewBinding.ivPsw.setSelected(isPswView);
                // Changing the input type moves the cursor, so the next line puts it back at the
                // end of the text.
                mViewBinding.etPsw.setInputType(isPswView ? (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                mViewBinding.etPsw.setSelection(mViewBinding.etPsw.getText().length());
                break;
            case R.id.login_qq:
                //平台登录 - qq
                if (!isSelectPolicy) {
                    ToastUtil.showShort(getString(R.string.unchecked_protocol));
                    return;
                }
                isThirdLogin = true;
                regToQq();
                break;
            case R.id.login_wechat:
                //平台登录 - wx
                if (!isSelectPolicy) {
                    ToastUtil.showShort(getString(R.string.unchecked_protocol));
                    return;
                }
                isThirdLogin = true;
                regToWx();
                break;
            case R.id.tv_forget_psw:
                //忘记密码
                startActivity(ForgetPswActivity.class);
                break;
            case R.id.tv_guest_mode:
                //游客模式
                if (!isSelectPolicy) {
                    ToastUtil.showShort(getString(R.string.unchecked_protocol));
                    return;
                }
                // Each tap sends a new random UUID, so no two guest attempts share an identifier.
                loginPresenter.postLoginGuest("3", UUID.randomUUID().toString());
                break;
            case R.id.tv_send_vcode:
                //发验证码
                if (!checkEdit(mViewBinding.etNumber.getText().toString(), "[1]\\d{10}$")) {
                    updatePop(2, true, getString(R.string.phone_number_format_error));
                    return;
                }

                // In password mode (0) neither branch runs, so no code is requested. The countdown
                // starts only in postSendVerifySucc, not here.
                if (currentType == 1) { //注册
                    loginPresenter.postSendVerify(mViewBinding.etNumber.getText().toString(), "1", "1");
                } else if (currentType == 3) { //手机快速登录（通过验证码登录）
                    loginPresenter.postSendVerify(mViewBinding.etNumber.getText().toString(), "4", "1");
                }
                break;
            case R.id.tv_login:
                //登录 || 注册 || 验证码登录
                if (currentType == 0) {   //登录
                    if (!isSelectPolicy) {
                        ToastUtil.showShort(getString(R.string.unchecked_protocol));
                        return;
                    }
                    // The account must be eleven digits or shaped like an email address; otherwise
                    // the error popup is shown and no request is sent.
                    if (!StringUtil.isMatch(mViewBinding.etNumber.getText().toString(), "^\\d{11}$") &&
                            !StringUtil.isMatch(mViewBinding.etNumber.getText().toString(), "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$")) {
                        updatePop(2, true, getString(R.string.phone_number_format_error));
                        return;
                    }

                    // Type "1" sends the password with an empty code; code login below sends "2"
                    // with an empty password.
                    loginPresenter.postLogin("1", mViewBinding.etNumber.getText().toString(), mViewBinding.etPsw.getText().toString(), "");

                } else if (currentType == 1) { //注册
                    if (!isSelectPolicy) {
                        ToastUtil.showShort(getString(R.string.unchecked_protocol));
                        return;
                    }
                    // The password pattern is a letter, then 5 to 15 letters or digits that are
                    // not all letters, so 6 to 16 characters in total. For example, "a12345" fits
                    // and "abcdef" does not.
                    if (!checkEdit(mViewBinding.etNumber.getText().toString(), "[1]\\d{10}$") || !checkEdit(mViewBinding.etPsw.getText().toString(), "[a-zA-Z](?![a-zA-Z]+$)[0-9A-Za-z]{5,15}$")) {
                        updatePop(2, true, getString(R.string.psw_phont_number_format_error));
                        return;
                    }
                    // The code itself is not checked here; the code watcher already required at
                    // least 4 characters before submit became clickable.
                    loginPresenter.postRegister(mViewBinding.etNumber.getText().toString(), mViewBinding.etVcode.getText().toString(), mViewBinding.etPsw.getText().toString());

                } else if (currentType == 3) {  //手机快速登录 （通过验证码登录）
                    if (!isSelectPolicy) {
                        ToastUtil.showShort(getString(R.string.unchecked_protocol));
                        return;
                    }
                    if (!checkEdit(mViewBinding.etNumber.getText().toString(), "[1]\\d{10}$")) {
                        updatePop(2, true, getString(R.string.phone_number_format_error));
                        return;
                    }
                    loginPresenter.postLogin("2", mViewBinding.etNumber.getText().toString(), "", mViewBinding.etVcode.getText().toString());
                }
                break;
            case R.id.tv_title:
                //注册按钮
                if (currentType == 0) { //登录跳转注册
                    checkCurrentType(1);
                }
                break;
            case R.id.tv_privacy_policy:
                //隐私政策
                startH5(getString(R.string.privacy_policy2), Constant.HTML_PRIVACY + Constant.LANGUAGE);
                break;
            case R.id.tv_service_agreement:
                //服务协议
                startH5(getString(R.string.user_agreement), Constant.HTML_SERVICE_AGREE + Constant.LANGUAGE);
                break;
            case R.id.tv_login_psw:
                //切换密码登录
                checkCurrentType(0);
                // checkCurrentType clears all three tab backgrounds, so the highlight must be set
                // after that call.
                mViewBinding.tvLoginPsw.setBackgroundResource(R.drawable.shape_white_radius_45);
                break;
            case R.id.tv_login_note:
                //切换手机快速登录（通过验证码登录）
                checkCurrentType(3);
                // checkCurrentType leaves the timer running, so a countdown started during
                // registration is stopped here and the send button is restored.
                countDownTimer.cancel();
                mViewBinding.tvSendVcode.setText(getString(R.string.send_vcode));
                mViewBinding.tvSendVcode.setClickable(true);
                mViewBinding.tvLoginNote.setBackgroundResource(R.drawable.shape_white_radius_45);
                break;
            case R.id.tv_register:
                //切换到注册
                checkCurrentType(1);
                mViewBinding.tvRegister.setBackgroundResource(R.drawable.shape_white_radius_45);
                break;
            default:
                break;
        }
    }

    //---------------qq平台
    private void regToQq() {
        // A new Tencent instance is created on each tap. If QQ is missing, only a toast is shown;
        // otherwise the result comes back through onActivityResult into loginListener.
        Tencent.setIsPermissionGranted(true);
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", LoginActivity.this);
        if (!mTencent.isQQInstalled(LoginActivity.this)) {
            ToastUtil.showShort("您的设备未安装QQ");
        } else {
            mTencent.login(this, SCOPE, loginListener);
        }
    }
    //QQ平台回调
    IUiListener loginListener = new IUiListener() {
        // One listener serves two QQ calls. The login reply carries openid, which is stored on
        // mTencent before getUserInfo is requested with this same listener. The user-info reply
        // has no openid, so the else branch sends its nickname and the stored openid to
        // postLoginThird with an empty avatar.
        @Override
        public void onComplete(Object response) {
            //返回成功
            if (response == null) {
                return;
            }
            try {
                // The cast expects the SDK to deliver a JSONObject. A non-zero ret ends the flow
                // after logging, with nothing shown to the user.
                JSONObject jsonResponse = (JSONObject) response;
                int ret = jsonResponse.getInt("ret");
                LogUtils.i("---QQ", "回调状态 :" + ret);
                if (ret == 0) {
                    LogUtils.i("---QQ", "成功，有数据返回");

                    if (jsonResponse.has("openid")) {
                        String openId = jsonResponse.getString("openid");
                        String accessToken = jsonResponse.getString("access_token");
                        // expires_in is read as a string because setAccessToken takes it in that
                        // form.
                        String expires = jsonResponse.getString("expires_in");
                        //给第三方登录设置用户信息
                        mTencent.setOpenId(openId);
                        mTencent.setAccessToken(accessToken, expires);
                        //获取用户信息:
                        UserInfo qqInfo = new UserInfo(context, mTencent.getQQToken());
                        qqInfo.getUserInfo(loginListener);

                    } else {
                        String nickName = jsonResponse.getString("nickname");  //昵称

                        loginPresenter.postLoginThird(mTencent.getOpenId(), Constant.LoginMode.QQ, nickName, "");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        //返回错误
        @Override
        public void onError(UiError uiError) {
            // Errors are only logged and cancel does nothing; no state is reset, so isThirdLogin
            // stays true.
            LogUtils.e("---QQ回调失败 ", uiError.errorMessage);
        }

        //返回取消
        @Override
        public void onCancel() {

        }

        @Override
        public void onWarning(int i) {

        }
    };

    //----------------wx平台
    private void regToWx() {
        // The API is created and registered with the same app id on every tap, before the install
        // check and the request.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(LoginActivity.this, "YOUR_WECHAT_APP_ID", false);
        wxapi.registerApp("YOUR_WECHAT_APP_ID");

        if (!wxapi.isWXAppInstalled()) {
            ToastUtil.showShort(getString(R.string.no_wechat));
        } else {
            SendAuth.Req req = new SendAuth.Req();
            // The requested scope covers the profile; childOnResume later reads nickname,
            // headimgurl and openid from the stored reply.
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            // This class does not read the reply directly; childOnResume looks for it in the
            // wechat_info preference when the screen resumes.
            wxapi.sendReq(req);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the QQ login request code is handed to the SDK; every result still reaches super.
        if (requestCode == com.tencent.connect.common.Constants.REQUEST_LOGIN) {
            Tencent.onActivityResultData(requestCode, resultCode, data, loginListener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void childOnResume() {
        super.childOnResume();
        // This early return means ordinary resumes, such as coming back from the policy pages,
        // never trigger a third-party login.
        if (!isThirdLogin) { //不是第三方登录
            return;
        }

        // Expects JSON with nickname, headimgurl and openid. A missing key throws JSONException,
        // which is only printed, so no login is sent.
        String wxInfo = SharePreferencesUtil.getInstance().getString(this, "wechat_info");
        if (!wxInfo.isEmpty()) {
            JSONObject jsonResponse = null;
            try {
                jsonResponse = new JSONObject(wxInfo);
                String nickName = jsonResponse.getString("nickname");  //昵称
                String headImgUrl = jsonResponse.getString("headimgurl");  //头像url
                String openId = jsonResponse.getString("openid");

                loginPresenter.postLoginThird(openId, Constant.LoginMode.WECHAT, nickName, headImgUrl);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void startH5(String title, String link) {
        Intent intent = new Intent(context, H5Activity.class);
        intent.putExtra("link", link);
        intent.putExtra("title", title);
        startActivity(intent);
    }


    /**
     * The seconds shown on the send-code button; postSendVerifySucc sets it back to 60 before each
     * start.
     */
    private int time = 60;
    /**
     * Runs 60 s with 1 s ticks. Each tick lowers time by one and shows it, for example 60 becomes
     * "59s", and keeps the button unclickable until onFinish restores the label.
     */
    CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            time--;
            mViewBinding.tvSendVcode.setText(time + "s");
            mViewBinding.tvSendVcode.setClickable(false);
        }

        @Override
        public void onFinish() {  //到计时结束
            mViewBinding.tvSendVcode.setText(getString(R.string.send_vcode));
            mViewBinding.tvSendVcode.setClickable(true);
        }
    };

    @Override
    public void unRegisterSomething() {
        super.unRegisterSomething();
        // the code countdown ends with the screen
        countDownTimer.cancel();
    }


    //---------更改界面更新------------
    private void checkCurrentType(int type) {
        // The single place where the mode changes: it sets field visibility, labels and button
        // text for that mode. Mode 3 hides the password row and shows the code row. Mode 1 shows
        // the code row and the register tip, and makes the third-party area INVISIBLE so its space
        // is kept.
        currentType = type;
        mViewBinding.llVcode.setVisibility(currentType == 0 ? View.GONE : View.VISIBLE);
        mViewBinding.tvVcode.setVisibility(currentType == 0 ? View.GONE : View.VISIBLE);
        mViewBinding.lineVcode.setVisibility(currentType == 0 ? View.GONE : View.VISIBLE);
        mViewBinding.tvForgetPsw.setVisibility(currentType == 0 ? View.VISIBLE : View.GONE);
        mViewBinding.llOther.setVisibility(currentType == 0 || currentType == 3 ? View.VISIBLE : View.INVISIBLE);
        mViewBinding.tvRegisterTip.setVisibility(currentType == 1 ? View.VISIBLE : View.GONE);

        mViewBinding.tvAccount.setText(getString(currentType == 0 ? R.string.account : R.string.phone_number));
        mViewBinding.tvPsw.setText(getString(currentType == 3 ? R.string.auth_code : R.string.psw));
        mViewBinding.llPsw.setVisibility(currentType == 3 ? View.GONE : View.VISIBLE);
        mViewBinding.tvPsw.setVisibility(currentType == 3 ? View.GONE : View.VISIBLE);
        mViewBinding.linePsw.setVisibility(currentType == 3 ? View.GONE : View.VISIBLE);
        mViewBinding.tvLogin.setText(getString(currentType == 1 ? R.string.register_now : R.string.login));

        // Clearing the fields runs all three watchers, which set isAccountInput, isPsw and isVcode
        // back to false.
        mViewBinding.etNumber.setText("");
        mViewBinding.etPsw.setText("");
        mViewBinding.etVcode.setText("");

        // All tab highlights are cleared here; callers set the one for the new mode afterwards.
        mViewBinding.tvLoginPsw.setBackgroundResource(0);
        mViewBinding.tvLoginNote.setBackgroundResource(0);
        mViewBinding.tvRegister.setBackgroundResource(0);

        //更新登录按钮
        mViewBinding.tvLogin.setSelected(false);
        // Set last, after the watchers have run, so the button is always disabled on entering any
        // mode.
        mViewBinding.tvLogin.setClickable(false);
    }

    //--------------popwindow 更新
    private PopResultHint popResultHint;
    /**
     * The type of the popup now on screen, read by its button: 0 after a successful registration,
     * 1 after a successful password reset, 2 for errors.
     */
    private int currentPopType;
    /**
     * The popup is created once and reused; passing false for isShow hides it. Every call, whether
     * it shows or hides, empties the password field, so the user retypes the password after any
     * message.
     */
    private void updatePop(int type, boolean isShow, String tip) {
        currentPopType = type;
        if (popResultHint == null) {
            popResultHint = new PopResultHint(this);
            popResultHint.setPopButtonListener(popButtonListener);
        }
        if (isShow) {
            popResultHint.setInfo(type, tip);
            popResultHint.showPopupWindow();
        } else {
            popResultHint.dismiss();
        }
        mViewBinding.etPsw.setText("");
    }
    PopResultHint.PopButtonListener popButtonListener = new PopResultHint.PopButtonListener() {
        @Override
        public void clickButton() {
            // Success popups switch back to password login before they close; error popups only
            // close.
            if (currentPopType == 0 || currentPopType == 1) { //注册成功 更新成功
                checkCurrentType(0); //返回登录
            }
            updatePop(currentPopType, false, "");
        }
    };

    @Override
    public void postLoginSucc(MyUserInfoBean bean) {
        // The token and uid go into static Address fields, and the whole bean is saved as JSON
        // under user_info. login_guest false marks a full account rather than a guest.
        Address.TOKEN = bean.getToken();
        Address.UID = bean.getUserInfo().getUid();
        SharePreferencesUtil.getInstance().putString(this, "user_info", new Gson().toJson(bean));
        SharePreferencesUtil.getInstance().putBoolean(this, "login_guest", false);
        SharePreferencesUtil.getInstance().putBoolean(this, "sp_login_success", true);

        //跳转main
        startActivity(MainActivity.class);
        // finish removes this screen, so pressing back in MainActivity does not return here.
        finish();
    }

    @Override
    public void postLoginFail(String error) {
        updatePop(2, true, error);
    }

    @Override
    public void postRegisterSucc(Object data) {
        // Popup type 0; its button switches the screen to password login.
        updatePop(0, true, "");
    }

    @Override
    public void postRegisterFail(String error) {
        updatePop(2, true, error);
    }

    @Override
    public void postSendVerifySucc(Object data) {
        ToastUtil.showShort(getString(R.string.vcode_send_succ));

        // time is reset before start, so each new send counts down from 60 again.
        time = 60;
        countDownTimer.start();
    }

    @Override
    public void postSendVerifyFail(String error) {
        updatePop(2, true, error);
    }

    @Override
    public void postForgetPwdSucc(Object data) {
        // Type 1 is treated as a success by the popup button, which returns the screen to login
        // mode.
        updatePop(1, true, "");
    }

    @Override
    public void postForgetPwdFail(String error) {
        updatePop(2, true, error);
    }

    @Override
    public void postLoginGuestSucc(MyUserInfoBean bean) {
        Address.TOKEN = bean.getToken();
        Address.UID = bean.getUserInfo().getUid();
        SharePreferencesUtil.getInstance().putString(this, "user_info", new Gson().toJson(bean));
        // Differs from the other success paths only in storing login_guest as true.
        SharePreferencesUtil.getInstance().putBoolean(this, "login_guest", true);
        SharePreferencesUtil.getInstance().putBoolean(this, "sp_login_success", true);

        //跳转main
        startActivity(MainActivity.class);
        finish();
    }

    @Override
    public void postLoginThirdSucc(MyUserInfoBean bean) {
        // Stores the session the same way as postLoginSucc, with login_guest false.
        Address.TOKEN = bean.getToken();
        Address.UID = bean.getUserInfo().getUid();
        SharePreferencesUtil.getInstance().putString(this, "user_info", new Gson().toJson(bean));
        SharePreferencesUtil.getInstance().putBoolean(this, "login_guest", false);
        SharePreferencesUtil.getInstance().putBoolean(this, "sp_login_success", true);

        //跳转main
        startActivity(MainActivity.class);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back from registration or code login returns to password login and stops the
            // countdown, as the tv_login_note switch does. Back from password login closes the
            // screen.
            if (currentType != 0) {  //任何跳转都返回登录
                checkCurrentType(0);
                countDownTimer.cancel();
                mViewBinding.tvSendVcode.setText(getString(R.string.send_vcode));
                mViewBinding.tvSendVcode.setClickable(true);
            } else {
                finish();
            }
        }
        // only the back key is handled here; volume and the other keys keep working
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    @Override
    public void showDataError(String error) {

    }

    @Override
    public void showContentView() {

    }
}
