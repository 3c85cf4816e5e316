package com.selviro.leisiteapp.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.hjq.language.MultiLanguages;
import com.selviro.leisiteapp.weight.AppManager;

import java.util.regex.Pattern;

/**
 * Screen base: builds the binding, runs initData, registers the screen with AppManager, and
 * releases requests on destroy.
 */
public abstract class BaseActivity<T extends BasePresenterI, E extends ViewBinding> extends FragmentActivity implements BaseViewI {

    public Context context;
    public E mViewBinding;
    public T mPresenter;

    protected abstract E getViewBinding();

    protected abstract void initData();

    /**
     * Subclasses with a presenter override this; they create it in initData.
     */
    public T getPresenter() {
        return mPresenter;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Applies the language chosen in the settings to every screen.
        super.attachBaseContext(MultiLanguages.attach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before initData, which subclasses use for intents and preferences.
        context = this;
        // onDestroy removes the screen again.
        AppManager.getAppManager().addActivity(this);
        // The binding must exist before initData, which reads its views.
        mViewBinding = getViewBinding();
        setContentView(mViewBinding.getRoot());
        initData();
        // Read after initData, where the subclasses create their presenter.
        mPresenter = getPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        childOnResume();
    }

    /**
     * Hook run on every onResume.
     */
    public void childOnResume() {

    }

    /**
     * Hook run on onDestroy to release what the screen registered.
     */
    public void unRegisterSomething() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterSomething();
        // Screens without a presenter leave mPresenter null.
        if (mPresenter != null) {
            mPresenter.unsubcrible();
        }
        AppManager.getAppManager().removeActivity(this);
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * True when the whole text matches the pattern.
     */
    public boolean checkEdit(String text, String regex) {
        // A null text throws NullPointerException; the regex is compiled again on every call.
        return Pattern.matches(regex, text);
    }

    /**
     * Content drawn under a transparent status bar with dark icons.
     */
    public void setStatusBarFullTransparent() {
        Window window = getWindow();
        // setStatusBarColor only takes effect with the translucent flag cleared and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // LAYOUT_FULLSCREEN with LAYOUT_STABLE draws content under the bar; LIGHT_STATUS_BAR (API
        // 23 and up) makes its icons dark.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Content below a black status bar with light icons.
     */
    public void setStatusBarFullBlack() {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Clears the flags setStatusBarFullTransparent sets, so content moves back below the bar.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        window.setStatusBarColor(Color.BLACK);
    }
}
