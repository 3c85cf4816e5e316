/*
 * Drives one screen that either changes the account password or changes the bound phone number,
 * chosen by the integer "type" intent extra (absent or 0 gives the password mode). initData
 * relabels the same two input fields and buttons for the chosen mode. Two TextWatchers keep the
 * flags isAccountInput and isPsw, which together gate the finish button. Clicks check the input
 * against regex patterns and hand it to PersonalInformationPresenter. Its success callbacks come
 * back through the Contract.View methods and either start a countdown on the code button or open a
 * result popup whose button closes the screen.
 */
package com.selviro.leisiteapp.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.selviro.leisiteapp.R;
import com.selviro.leisiteapp.base.BaseActivity;
import com.selviro.leisiteapp.contract.PersonalInformationContract;
import com.selviro.leisiteapp.databinding.ActivityModificationBinding;
import com.selviro.leisiteapp.presenter.PersonalInformationPresenter;
import com.selviro.leisiteapp.util.ToastUtil;
import com.selviro.leisiteapp.weight.PopResultHint;

public class ModificationActivity extends BaseActivity<PersonalInformationPresenter, ActivityModificationBinding>
        implements View.OnClickListener, PersonalInformationContract.View {

    /**
     * Created and attached in initData; every request this screen makes goes through this field.
     */
    private PersonalInformationPresenter personalInformationPresenter;
    /**
     * Show-text toggles for the first and second input fields, flipped by the eye icons in
     * onClick; both start false, matching the masked input type of password mode.
     */
    private boolean isPswView = false;
    private boolean isPswView2 = false;

    /**
     * 1修改手机号
     * 0修改密码
     */
    private int type;
    //账号是否输入
    private boolean isAccountInput = false;
    //密码是否输入
    private boolean isPsw = false;

    @Override
    public PersonalInformationPresenter getPresenter() {
        return personalInformationPresenter;
    }

    @Override
    public ActivityModificationBinding getViewBinding() {
        return ActivityModificationBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        personalInformationPresenter = new PersonalInformationPresenter(this);
        // Attached before any click listener is set, so no click can reach onClick before the
        // presenter exists.
        personalInformationPresenter.attachView(this, this);

        // A missing extra falls back to 0, the password mode; the first field then holds the old
        // password or the phone number, and the second holds the new password or the verification
        // code.
        type = getIntent().getIntExtra("type", 0);
        mViewBinding.tvTitle.setText(getString(type == 0 ? R.string.modification_psw : R.string.modification_phone_number));
        mViewBinding.etOldPsw.setHint(getString(type == 0 ? R.string.input_old_psw : R.string.input_number));
        mViewBinding.etNewPsw.setHint(getString(type == 0 ? R.string.input_new_psw : R.string.vcode));

        // The eye icons and password hint belong only to password mode, and the get-code button
        // only to phone mode, so the toggles in onClick cannot be reached in phone mode.
        mViewBinding.ivNewPsw.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        mViewBinding.ivOldPsw.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        mViewBinding.tvPswHint.setVisibility(type == 0 ? View.VISIBLE : View.INVISIBLE);
        mViewBinding.tvGetCode.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        mViewBinding.tvOver.setText(getString(type == 0 ? R.string.finish : R.string.change));

        // Phone mode shows both fields as plain text; password mode masks them until an eye icon
        // is toggled.
        mViewBinding.etOldPsw.setInputType(type == 1 ? (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) : (InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT));
        mViewBinding.etNewPsw.setInputType(type == 1 ? (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) : (InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT));
        mViewBinding.etOldPsw.addTextChangedListener(textWatcher);
        mViewBinding.etNewPsw.addTextChangedListener(textWatcher2);
        mViewBinding.ivBack.setOnClickListener(this);
        mViewBinding.tvGetCode.setOnClickListener(this);
        mViewBinding.tvOver.setOnClickListener(this);
        mViewBinding.ivOldPsw.setOnClickListener(this);
        mViewBinding.ivNewPsw.setOnClickListener(this);
        // Must come after setOnClickListener, which makes the view clickable again; the watchers
        // enable it once both fields are long enough.
        mViewBinding.tvOver.setClickable(false);
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The first field counts as filled at 6 or more characters in password mode and at 11
            // or more in phone mode, so a 10-digit number leaves both buttons disabled. The
            // get-code button is updated in both modes, although it is only visible in phone mode.
            if (!TextUtils.isEmpty(mViewBinding.etOldPsw.getText().toString())
                    && mViewBinding.etOldPsw.getText().toString().length() > (type == 0 ? 5 : 10)) {
                mViewBinding.tvGetCode.setSelected(true);
                mViewBinding.tvGetCode.setClickable(true);
                isAccountInput = true;
            } else {
                mViewBinding.tvGetCode.setSelected(false);
                mViewBinding.tvGetCode.setClickable(false);
                isAccountInput = false;
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // For one edit, afterTextChanged runs after onTextChanged, so it reads this watcher's
            // flag already updated; the second watcher repeats the check so that either field can
            // complete the pair.
            mViewBinding.tvOver.setSelected(isAccountInput && isPsw);
            mViewBinding.tvOver.setClickable(isAccountInput && isPsw);
        }
    };

    TextWatcher textWatcher2 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The second field counts as filled at 6 or more characters for a new password, or at
            // 4 or more for a verification code.
            if (!TextUtils.isEmpty(mViewBinding.etNewPsw.getText().toString())
                    && mViewBinding.etNewPsw.getText().toString().length() > (type == 0 ? 5 : 3)) {
                isPsw = true;
            } else {
                isPsw = false;
            }

        }

        @Override
        public void afterTextChanged(Editable s) {
            mViewBinding.tvOver.setSelected(isAccountInput && isPsw);
            mViewBinding.tvOver.setClickable(isAccountInput && isPsw);
        }
    };

    @Override
    public void showContentView() {

    }

    @Override
    public void showDataError(String error) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_get_code:
                //先验证手机号码格式
                if (!checkEdit(mViewBinding.etOldPsw.getText().toString(), "[1]\\d{10}$")) {
                    ToastUtil.showShort(getString(R.string.phone_number_format_error));
                    return;
                }

                //获取验证码
                personalInformationPresenter.postSendVerify(mViewBinding.etOldPsw.getText().toString(), "3", "1");
                break;
            case R.id.tv_over:
                //修改密码
                if (type == 0) {
                    //先判断密码格式是否正确
                    if (!checkEdit(mViewBinding.etNewPsw.getText().toString(), "[a-zA-Z](?![a-zA-Z]+$)[0-9A-Za-z]{5,15}$")) {
                        ToastUtil.showShort(getString(R.string.psw_format_error));
                        return;
                    }

                    //修改密码
                    personalInformationPresenter.postEditPassword(mViewBinding.etOldPsw.getText().toString(), mViewBinding.etNewPsw.getText().toString());
                } else if (type == 1) {
                    //先验证手机号码格式
                    if (!checkEdit(mViewBinding.etOldPsw.getText().toString(), "[1]\\d{10}$")) {
                        ToastUtil.showShort(getString(R.string.phone_number_format_error));
                        return;
                    }

                    //修改手机号
                    personalInformationPresenter.postEditAccount(mViewBinding.etOldPsw.getText().toString(), mViewBinding.etNewPsw.getText().toString());
                }
                break;
            case R.id.iv_old_psw:
                isPswView = !isPswView;
                mViewBinding.ivOldPsw.setSelected(isPswView);
                // Changing the input type moves the cursor, so the next line puts it back at the
                // end of the text.
                mViewBinding.etOldPsw.setInputType(!isPswView ? (InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT) : (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD));
                mViewBinding.etOldPsw.setSelection(mViewBinding.etOldPsw.getText().length());
                break;
            case R.id.iv_new_psw:
                isPswView2 = !isPswView2;
                mViewBinding.ivNewPsw.setSelected(isPswView2);
                mViewBinding.etNewPsw.setInputType(!isPswView2 ? (InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT) : (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD));
                mViewBinding.etNewPsw.setSelection(mViewBinding.etNewPsw.getText().length());
                break;
        }
    }

    @Override
    public void postEditUserinfoSucc() {

    }

    @Override
    public void postEditAccountSucc() {
        //显示提示弹窗
        showPop();
    }

    @Override
    public void postEditPasswordSucc() {
        //显示提示弹窗
        showPop();
    }

    @Override
    public void postLogoffSucc() {

    }

    @Override
    public void postPicUploadSucc(String url) {

    }

    @Override
    public void postSendVerifySucc() {
        //显示验证码倒计时
        time = 10;
        countDownTimer.start();
    }

    @Override
    public void postSendVerifyFail() {

    }

    /**
     * Counter shown on the code button. onTick decrements it before drawing, so the first tick
     * shows 9s, and onFinish restores the label and makes the button clickable again.
     */
    private int time = 10;
    CountDownTimer countDownTimer = new CountDownTimer(10 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            --time;
            mViewBinding.tvGetCode.setText(time + "s");
            mViewBinding.tvGetCode.setClickable(false);
        }

        @Override
        public void onFinish() {
            mViewBinding.tvGetCode.setText(getString(R.string.send_vcode));
            mViewBinding.tvGetCode.setClickable(true);
        }
    };

    @Override
    public void unRegisterSomething() {
        super.unRegisterSomething();
        // the code countdown ends with the screen
        countDownTimer.cancel();
    }

    private PopResultHint popResultHint;

    //显示弹窗
    private void showPop() {
        // A new popup is built on every success, and popButtonListener dismisses whichever one
        // this field last held.
        popResultHint = new PopResultHint(context);
        popResultHint.setInfo(type == 0 ? 4 : 5, "");
        popResultHint.setPopButtonListener(popButtonListener);
        popResultHint.showPopupWindow();
    }

    PopResultHint.PopButtonListener popButtonListener = new PopResultHint.PopButtonListener() {
        @Override
        public void clickButton() {
            popResultHint.dismiss();
            // In phone mode the entered number goes back to the caller with result code 3 before
            // the screen closes; password mode closes without setting a result.
            if (type == 1) {
                Intent intent = new Intent();
                intent.putExtra("phone", mViewBinding.etOldPsw.getText().toString());
                setResult(3, intent);
            }
            finish();
        }
    };
}
