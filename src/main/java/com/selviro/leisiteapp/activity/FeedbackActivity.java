/*
 * Collects a feedback report and submits it through FeedbackPresenter: a problem text, a contact,
 * one of three problem types and up to three uploaded pictures. Adding a picture shows a tip
 * dialog and a permission prompt. Confirming requests storage or media permission, and the
 * permission callback opens the system image picker. The picked image's file path is then looked
 * up and uploaded. Each upload success appends the returned string to image and shows it in a
 * thumbnail slot. Submit checks the fields, sends text, contact, type and the joined image string,
 * and closes the screen once the presenter reports success.
 */
package com.selviro.leisiteapp.activity;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.selviro.leisiteapp.R;
import com.selviro.leisiteapp.base.BaseActivity;
import com.selviro.leisiteapp.contract.FeedbackContract;
import com.selviro.leisiteapp.databinding.ActivityFeedbackBinding;
import com.selviro.leisiteapp.dialog.MsgDialogFragment;
import com.selviro.leisiteapp.fragment.MsgFragment;
import com.selviro.leisiteapp.presenter.FeedbackPresenter;
import com.selviro.leisiteapp.util.ToastUtil;

import java.io.File;
import java.util.List;

public class FeedbackActivity extends BaseActivity<FeedbackPresenter, ActivityFeedbackBinding> implements View.OnClickListener, FeedbackContract.View {
    /**
     * The permission set requested before picking. onConfirm replaces it on every confirm to match
     * the device and target SDK levels.
     */
    private static String[] per = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES};
    private FeedbackPresenter feedbackPresenter;
    /**
     * Uploaded picture results joined with ";". postPicUploadSucc fills it, and submit sends it as
     * one string.
     */
    private StringBuffer image;
    /**
     * Problem type sent on submit as "1", "2" or "3". It starts at "1" to match the first type
     * being selected in initData.
     */
    private String type = "1";
    /**
     * Two dialogs: msgDialogFragment2 shows the photo tip without a cancel button, and
     * msgDialogFragment asks for permission consent.
     */
    private MsgFragment msgDialogFragment2 = new MsgFragment();
    private MsgDialogFragment msgDialogFragment = new MsgDialogFragment();



    @Override
    public FeedbackPresenter getPresenter() {
        return feedbackPresenter;
    }

    @Override
    public ActivityFeedbackBinding getViewBinding() {
        return ActivityFeedbackBinding.inflate(getLayoutInflater());
    }

    @Override
    public void showContentView() {

    }

    @Override
    protected void initData() {
        // The presenter is created and attached here, so getPresenter returns null until initData
        // has run.
        feedbackPresenter = new FeedbackPresenter(context);
        feedbackPresenter.attachView(this, this);
        image = new StringBuffer();
        mViewBinding.tvProblemType1.setSelected(true);

        mViewBinding.ivBack.setOnClickListener(this);
        mViewBinding.tvCommit.setOnClickListener(this);
        mViewBinding.tvProblemType1.setOnClickListener(this);
        mViewBinding.tvProblemType2.setOnClickListener(this);
        mViewBinding.tvProblemType3.setOnClickListener(this);
        mViewBinding.ivAddPhoto1.setOnClickListener(this);
    }

    @Override
    public void showDataError(String errorMsg) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_problem_type1:
                setType(0);
                break;
            case R.id.tv_problem_type2:
                setType(1);
                break;
            case R.id.tv_problem_type3:
                setType(2);
                break;
            // The tip dialog is shown first and the consent dialog on top of it. Each branch of
            // the consent flow ends by dismissing the tip.
            case R.id.iv_add_photo1:
                msgDialogFragment2.setTitle(getString(R.string.top_tips));
                msgDialogFragment2.setMsg(getString(R.string.top_tip2));
                msgDialogFragment2.setShowCancel(false);

                msgDialogFragment2.show(getSupportFragmentManager(),"TAG");
                showPermissionDialog(getString(R.string.storage_permission_prompt), new MsgDialogFragment.OnDialogClick() {
                    @Override
                    public void onConfirm() {
                        // Once three pictures have uploaded, confirming only closes the tip and
                        // nothing more is picked.
                        if (imgNum == 3){
                            msgDialogFragment2.dismiss();
                            return;
                        }
                        // Below Android 13, or when the app targets an earlier level,
                        // READ_EXTERNAL_STORAGE is requested. Otherwise READ_MEDIA_IMAGES, the
                        // Android 13 image permission, is requested.
                        if (Build.VERSION.SDK_INT <  Build.VERSION_CODES.TIRAMISU || getApplicationInfo().targetSdkVersion<Build.VERSION_CODES.TIRAMISU){
                            per = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                        }else {
                            per = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES};
                        }
                        XXPermissions.with(FeedbackActivity.this)
                                .permission(per)
                                .request(new OnPermission() {
                                    @Override
                                    public void hasPermission(List<String> granted, boolean isAll) {
                                        msgDialogFragment2.dismiss();
                                        Intent intent = new Intent();
                                        intent.setAction(Intent.ACTION_PICK);
                                        intent.setType("image/*");
                                        startActivityForResult(intent, 1);
                                    }

                                    @Override
                                    public void noPermission(List<String> denied, boolean quick) {
                                        msgDialogFragment2.dismiss();
                                    }
                                });
                    }

                    @Override
                    public void onCancel() {
                        msgDialogFragment2.dismiss();
                    }
                });

                break;
            case R.id.tv_commit:
                // The checks run in order and stop at the first empty field, each with its own
                // toast. Pictures are optional, so an empty image string is sent as is.
                if (TextUtils.isEmpty(mViewBinding.etProblem.getText().toString())) {
                    ToastUtil.showShort(getString(R.string.please_enter_content));
                    return;
                }
                if (TextUtils.isEmpty(mViewBinding.etContact.getText().toString())) {
                    ToastUtil.showShort(getString(R.string.please_enter_contact_way));
                    return;
                }
                if (TextUtils.isEmpty(type)) {
                    ToastUtil.showShort(getString(R.string.please_select_type));
                    return;
                }
                feedbackPresenter.postFeedback(mViewBinding.etProblem.getText().toString(), mViewBinding.etContact.getText().toString(), type, image.toString());

                break;
        }
    }

    private void showPermissionDialog(final String str_msg, MsgDialogFragment.OnDialogClick onDialogClick) {
        // If the consent dialog is already attached, the call returns early, so repeated taps do
        // not show a second copy.
        if (msgDialogFragment.isAdded()){
            return;
        }
        msgDialogFragment.setIconResId(0);
        msgDialogFragment.setShowCancel(true);
        msgDialogFragment.setTitle(getString(R.string.tips));
        msgDialogFragment.setMsg(str_msg);
        msgDialogFragment.setOnDialogClick(onDialogClick);
        msgDialogFragment.show(getSupportFragmentManager(), " TAG");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选择本地照片
        if (requestCode == 1) {
            try {
                // Any exception here is caught and printed, and nothing is uploaded. Examples are
                // a cancelled pick that returns no data, or a null path making new File throw.
                Uri uri = data.getData();
                feedbackPresenter.postPicUpload(new File(getPath(uri)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Resolves a content Uri to a file path by reading the DATA column of the first row. It
     * returns null when the query gives no cursor, and getColumnIndexOrThrow throws if that column
     * is absent.
     */
    private String getPath(Uri uri) {
        String[] projection = {MediaStore.Files.FileColumns.DATA};
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        if (cursor == null) {
            return null;
        }
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA);
        //将光标移至开头
        cursor.moveToFirst();

        String imgPath = cursor.getString(column_index);
        cursor.close();

        return imgPath;
    }


    private void setType(int index) {
        mViewBinding.tvProblemType1.setSelected(index == 0);
        mViewBinding.tvProblemType2.setSelected(index == 1);
        mViewBinding.tvProblemType3.setSelected(index == 2);


        // Index 0 to 2 maps to type "1" to "3". The int addition runs before the string join, so
        // index 2 gives 2 + 1 = 3 and type becomes "3".
        type = index + 1 + "";
        // The selected type gets white text and the others get color_333333, alongside the
        // selected state set above.
        mViewBinding.tvProblemType1.setTextColor(index == 0 ? getColor(R.color.white) : getColor(R.color.color_333333));
        mViewBinding.tvProblemType2.setTextColor(index == 1 ? getColor(R.color.white) : getColor(R.color.color_333333));
        mViewBinding.tvProblemType3.setTextColor(index == 2 ? getColor(R.color.white) : getColor(R.color.color_333333));


    }

    @Override
    public void postFeedbackResult(String data) {
        ToastUtil.showShort(getString(R.string.commit_succ));
        finish();
    }

    /**
     * Count of successful uploads. It picks the thumbnail slot and stops further picking at 3.
     */
    private int imgNum = 0 ;


    @Override
    public void postPicUploadSucc(String data) {
        imgNum ++;
        // A separator follows every result except the third. After two uploads image reads "a;b;",
        // and after three it reads "a;b;c".
        image.append(data).append(imgNum == 3?"":";");
        Log.e("---当前数量 ",imgNum+"");
        RequestBuilder<Drawable> builder = Glide.with(this).load(data);
        // The first result goes to ivAddPhoto2, the second to ivAddPhoto3, and the third into
        // ivAddPhoto1, the add button itself.
        builder.into(imgNum==1?mViewBinding.ivAddPhoto2:(imgNum==2?mViewBinding.ivAddPhoto3:mViewBinding.ivAddPhoto1));
    }
}
