/*
 * Shows the link passed in the "link" extra, with a back button that closes the screen and a
 * continue button that opens the link in an external app through a VIEW intent.
 */
package com.selviro.leisiteapp.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.selviro.leisiteapp.R;
import com.selviro.leisiteapp.base.BaseActivity;
import com.selviro.leisiteapp.base.BasePresenterI;
import com.selviro.leisiteapp.databinding.ActivityJumpLinkHintBinding;
import com.selviro.leisiteapp.util.ToastUtil;

/**
 * 跳转外部浏览器提示
 */
public class JumpLinkHintActivity extends BaseActivity<BasePresenterI, ActivityJumpLinkHintBinding> {


    @Override
    public ActivityJumpLinkHintBinding getViewBinding() {
        return ActivityJumpLinkHintBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        setStatusBarFullBlack();

        String link = getIntent().getStringExtra("link");
        mViewBinding.tvLink.setText(link);

        mViewBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mViewBinding.tvContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpUriToBrowser(link);
            }
        });
    }


    public void jumpUriToBrowser(String uri) {

        if(uri.startsWith("www.")){
            uri = "http://" + uri;
        }

        if (!uri.startsWith("http://") && !uri.startsWith("https://")) {
            ToastUtil.showShort(getString(R.string.url_error));
            return;
        }
        Intent intent = new Intent();
        // This string equals Intent.ACTION_VIEW, so the system picks an app that can view the
        // parsed URI.
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(uri);
        intent.setData(content_url);
        startActivity(intent);
    }

    @Override
    public void showContentView() {

    }

    @Override
    public void showDataError(String msg) {

    }

}
