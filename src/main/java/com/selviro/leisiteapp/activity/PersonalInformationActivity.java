/*
 * Shows and edits the signed-in user's avatar, nickname and phone, and handles password change and
 * account cancellation. initData reads the starting values from the launching Intent and wires the
 * click handlers. Each click opens a popup or another screen, and their callbacks update the
 * nickName and iconUrl fields. An avatar comes from the camera (request 0) or the gallery (request
 * 1); it is resolved to a file path, compressed and uploaded through the presenter, whose success
 * callback stores the returned URL. Leaving by the back arrow or the back key sends iconUrl and
 * nickName to the presenter.
 */
package com.selviro.leisiteapp.activity;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.bumptech.glide.Glide;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.selviro.leisiteapp.R;
import com.selviro.leisiteapp.base.BaseActivity;
import com.selviro.leisiteapp.contract.PersonalInformationContract;
import com.selviro.leisiteapp.databinding.ActivityPersonalInformationBinding;
import com.selviro.leisiteapp.presenter.PersonalInformationPresenter;
import com.selviro.leisiteapp.util.BitmapUtil;
import com.selviro.leisiteapp.util.GlideCircleTransUtils;
import com.selviro.leisiteapp.util.LogUtil;
import com.selviro.leisiteapp.util.SharePreferencesUtil;
import com.selviro.leisiteapp.util.ToastUtil;
import com.selviro.leisiteapp.weight.AppManager;
import com.selviro.leisiteapp.weight.PopBottom;
import com.selviro.leisiteapp.weight.PopReset;
import com.selviro.leisiteapp.weight.PopSetName;

import java.io.File;
import java.util.List;

/**
 * @explain：个人信息设置界面
 */
public class PersonalInformationActivity extends BaseActivity<PersonalInformationPresenter,ActivityPersonalInformationBinding> implements View.OnClickListener, PersonalInformationContract.View{
    /**
     * Created in initData and used by every click path and by onBackPressed, so those handlers
     * rely on initData having run first.
     */
    private PersonalInformationPresenter personalInformationPresenter;
    private PopBottom popBottom;
    /**
     * Media store URI created just before the camera starts; the camera writes its image there, so
     * onActivityResult reads this field for request 0 instead of the result Intent.
     */
    private Uri photoUri;
    /**
     * Storage permissions that must be granted before the avatar source popup is shown.
     */
    private static final String[] per = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private PopReset popReset;
    private PopSetName popSetName;
    /**
     * nickName and iconUrl start from the Intent extras and are replaced by the nickname popup and
     * the upload callback; both are sent together when the screen is left.
     */
    private String nickName;
    private String iconUrl;

    @Override
    public PersonalInformationPresenter getPresenter() {
        return personalInformationPresenter;
    }

    @Override
    public ActivityPersonalInformationBinding getViewBinding() {
        return ActivityPersonalInformationBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        personalInformationPresenter = new PersonalInformationPresenter(context);
        // attachView registers this activity as the view, so the presenter can call the
        // post...Succ methods below.
        personalInformationPresenter.attachView(this,this);

        iconUrl = getIntent().getStringExtra("iconUrl");
        nickName = getIntent().getStringExtra("nickName");
        String number = getIntent().getStringExtra("number");
        // A failed load shows the default avatar drawable, and the circle transform crops the
        // image round.
        Glide.with(this).load(iconUrl).error(R.mipmap.mine_avtor).transform(new GlideCircleTransUtils(context)).into(mViewBinding.tvAvtor);
        mViewBinding.tvNick.setText(nickName);
        mViewBinding.tvPhone.setText(number);

        mViewBinding.ivBack.setOnClickListener(this);
        mViewBinding.llNick.setOnClickListener(this);
        mViewBinding.llAvtor.setOnClickListener(this);
        mViewBinding.llPhone.setOnClickListener(this);
        mViewBinding.llPsw.setOnClickListener(this);
        mViewBinding.llWriteOff.setOnClickListener(this);
    }

    @Override
    public void showDataError(String errorMessage) {

    }

    @Override
    public void showContentView() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Saves the current iconUrl and nickName; the screen closes in
                // postEditUserinfoSucc, not here, so closing waits for the save to succeed.
                personalInformationPresenter.postEditUserinfo(iconUrl, nickName);

                break;
            case R.id.ll_nick:
                // A new popup is built on every tap, unlike the avatar and cancel-account popups,
                // which are reused.
                popSetName = new PopSetName(context);
                popSetName.setInfo(getString(R.string.change_nickname),getString(R.string.input_nickname));
                popSetName.setOnPopClick(popClick);
                popSetName.showPopupWindow();
                break;
            case R.id.ll_avtor:
                // Choosing an avatar needs storage access; on denial only a toast is shown.
                XXPermissions.with(this).permission(per).request(new OnPermission(){

                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        // Built once on first use and reused on later taps.
                        if (popBottom == null) {
                            popBottom = new PopBottom(context);
                            popBottom.setOnPopClick(popClick3);
                        }
                        popBottom.showPopupWindow();
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean never) {
                        ToastUtil.showShort(getString(R.string.enable_storage));
                    }
                });
                break;
            case R.id.ll_phone:
                // 修改手机号
                startModification(1);
                break;
            case R.id.ll_psw:
                // 修改密码
                startModification(0);
                break;
            case R.id.ll_write_off:
                if (popReset == null) {
                    popReset = new PopReset(context);
                    popReset.setOnPopClick(popClick2);
                }
                // Texts and buttons are set on every show, because the reused instance is only
                // configured with its listener once.
                popReset.setInfo(getString(R.string.warning),getString(R.string.cancel_account_hint));
                popReset.setButton(getString(R.string.no),getString(R.string.yes));
                popReset.showPopupWindow();
                break;
        }
    }

    /**
     *
     * @param type 0 密码 1 手机号
     */
    private void startModification(int type){

        Intent intent = new Intent(context, ModificationActivity.class);
        intent.putExtra("type",type);
        // Only the phone change waits for a result (request 3), since the new number must be shown
        // here; the password change needs nothing back.
        if (type == 1) {
            startActivityForResult(intent, 3);
        }else {
            startActivity(intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 0 is the camera, whose image is in photoUri; 1 is the gallery pick, whose URI
        // arrives in data; 3 carries the new number from ModificationActivity in the extra
        // "phone".
        if (requestCode == 0){
            startCompress(photoUri);
        } else if (requestCode == 1) {
            // Any exception from reading the picked URI or compressing it is caught and only
            // printed.
            try {
                startCompress(data.getData());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if (requestCode == 3){
            if (data == null)return;
            mViewBinding.tvPhone.setText(data.getStringExtra("phone"));
        }
    }

    private void startCompress(Uri uri){

        // Resolves the URI to a file path and compresses it; the upload happens only when
        // compression returns a file.
        File file = BitmapUtil.compressImage(getPath(uri));
        if (file != null) {
            personalInformationPresenter.postPicUpload(file);

        }
    }

    public String getPath(Uri uri) {
        // Queries the media store DATA column for the URI and reads the first row; returns null
        // when the resolver gives no cursor.
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        if (cursor == null) return null;
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        String path = cursor.getString(column_index);
        cursor.close();
        return path;
    }

    public void choosePhoto() {
        Intent intent = new Intent();
        // ACTION_PICK with an image type opens the gallery, and the chosen URI comes back in
        // onActivityResult under request 1.
        intent.setAction(Intent.ACTION_PICK);
        intent.setType("image/*");// 相片类型
        startActivityForResult(intent, 1);
    }

    private void requestCamera() {
        Intent intent = new Intent();
        // 指定开启系统相机的Action
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        ContentValues values = new ContentValues();
        // Inserting empty values creates a new media store entry whose URI the camera is told to
        // write into.
        photoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // 指定存储路径
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, 0);
    }

    /**
     * Both choices close the popup before launching the camera or the gallery; cancel does nothing
     * here.
     */
    PopBottom.OnPopClick popClick3 = new PopBottom.OnPopClick() {
        @Override
        public void clickPhotograph() {
            popBottom.dismiss();
            requestCamera();
        }

        @Override
        public void clickAlbum() {
            popBottom.dismiss();
            choosePhoto();
        }

        @Override
        public void clickCancel() {
        }
    };

    PopReset.OnPopClick popClick2 = new PopReset.OnPopClick() {
        @Override
        public void onClick() {
            // Confirming asks the presenter to cancel the account; local cleanup happens in
            // postLogoffSucc.
            personalInformationPresenter.postLogoff();
        }
    };

    PopSetName.OnPopClick popClick = new PopSetName.OnPopClick() {
        @Override
        public void onClick(String title) {
            // The new name is only kept and shown here; it reaches the server when the screen is
            // left.
            nickName = title;
            mViewBinding.tvNick.setText(title);
            popSetName.dismiss();
        }
    };

    @Override
    public void postEditAccountSucc() {

    }

    @Override
    public void postEditPasswordSucc() {

    }

    @Override
    public void postEditUserinfoSucc() {
        // Closing only on success lets the back arrow keep the screen open until the save is
        // confirmed.
        finish();
    }

    @Override
    public void postPicUploadSucc(String url) {
        LogUtil.e("---system/picUpload 头像地址 ",url);
        // The uploaded URL replaces iconUrl, so the next postEditUserinfo sends the new avatar.
        iconUrl = url;
        Glide.with(this).load(iconUrl).error(R.mipmap.mine_avtor).transform(new GlideCircleTransUtils(context)).into(mViewBinding.tvAvtor);

    }

    @Override
    public void postSendVerifySucc() {

    }

    @Override
    public void postSendVerifyFail() {

    }

    @Override
    public void postLogoffSucc() {
        // Clears the stored user info and the login flag, asks AppManager to finish its activities
        // and then opens LoginActivity.
        new SharePreferencesUtil().putString(context,"user_info","");
        new SharePreferencesUtil().putBoolean(context, "sp_login_success", false);
        AppManager.getAppManager().finishAllActivity();
        startActivity(LoginActivity.class);
    }

    @Override
    public void onBackPressed() {
        // super finishes the screen first and the edit is posted afterwards, so unlike the back
        // arrow the screen does not wait for the save.
        super.onBackPressed();
        personalInformationPresenter.postEditUserinfo(iconUrl, nickName);

    }
}
