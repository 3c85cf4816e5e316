/*
 * Shows a web page in a full-screen WebView, reading the page title and URL from the "title" and
 * "link" intent extras, with the back icon closing the screen.
 */
package com.selviro.leisiteapp.activity;

import android.content.pm.ApplicationInfo;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.selviro.leisiteapp.base.BaseActivity;
import com.selviro.leisiteapp.base.BasePresenterI;
import com.selviro.leisiteapp.databinding.ActivityH5Binding;

public class H5Activity extends BaseActivity<BasePresenterI, ActivityH5Binding> {

    @Override
    public ActivityH5Binding getViewBinding() {
        return ActivityH5Binding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        setStatusBarFullBlack();
        String title = getIntent().getStringExtra("title");
        String link = getIntent().getStringExtra("link");

        mViewBinding.tvTitle.setText(title);

        // Passing true also removes cached files on disk, so each visit loads fresh content.
        mViewBinding.wb.clearCache(true);
        //h5调试接口
        android.webkit.WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        mViewBinding.wb.getSettings().setJavaScriptEnabled(true);
        //本地文件中的脚本不可读取其他本地文件
        mViewBinding.wb.getSettings().setAllowFileAccessFromFileURLs(false);
        mViewBinding.wb.getSettings().setAllowUniversalAccessFromFileURLs(false);
        //允许DOM存储
        mViewBinding.wb.getSettings().setDomStorageEnabled(true);

        //安全页面不加载非安全资源
        mViewBinding.wb.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing it to an external browser.
        mViewBinding.wb.setWebViewClient(new WebViewClient());

        // The page is loaded only after every setting above is applied, so the first load already
        // uses them.
        mViewBinding.wb.loadUrl(link);

        mViewBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void showContentView() {

    }

    @Override
    public void showDataError(String msg) {

    }
}
