/*
 * Gives fragments a shared lifecycle built on a ViewBinding and a presenter. onCreateView gets the
 * binding, runs initView, then reads the presenter and returns the binding's root. onViewCreated
 * then passes the saved state to initData. Show and hide changes go to two hook methods.
 * onDestroyView runs unRegisterSomething first and then the presenter's unsubcrible. Helpers start
 * activities from a class with optional extras, show toasts through ToastUtil and read the status
 * bar height.
 */
package com.selviro.leisiteapp.base;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.selviro.leisiteapp.util.LogUtil;
import com.selviro.leisiteapp.util.ToastUtil;

public abstract class BaseFragment<T extends BasePresenterI, E extends ViewBinding> extends Fragment implements BaseViewI {

    /**
     * Set in onCreateView and not cleared afterwards, so subclasses can read it from initView
     * onward.
     */
    public E mViewBinding;
    /**
     * Stays null unless getPresenter is overridden or a subclass assigns it; every use in this
     * class checks for null first.
     */
    public T mPresenter;

    /**
     * The inflater and container are not passed on, so the subclass inflates its own binding, and
     * its root becomes this fragment's view.
     */
    protected abstract E getViewBinding ();
    /**
     * Empty hooks called from onHiddenChanged, so subclasses only react to show or hide
     * transactions if they override them.
     */
    protected void hideFragment (){

    }

    protected void showFragment (){
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mViewBinding = getViewBinding();

        initView();
        // getPresenter only returns mPresenter unless a subclass overrides it, so a subclass must
        // override it to supply the presenter here; read after initView, where subclasses create it.
        if (getPresenter() != null) {
            mPresenter = getPresenter();
        }
        LogUtil.i("basef", "onCreateView");
        return mViewBinding.getRoot();
    }


    public T getPresenter() {
        return mPresenter;
    }



    private void initFontScale() {
        Configuration cfg = getResources().getConfiguration();
        cfg.fontScale = 1.3f;
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        dm.scaledDensity = cfg.fontScale * dm.density;
        getActivity().getBaseContext().getResources().updateConfiguration(cfg, dm);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            // 隐藏fragment
            hideFragment();
        } else {
            showFragment();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // initData runs only after the view exists, so subclasses can reach the binding's views
        // and the saved state there.
        if (view != null) {

            LogUtil.i("basef", "onViewCreated");

            initData(savedInstanceState);

        }
    }

    protected abstract void initView ();
    protected abstract void initData (Bundle savedInstanceState);

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(cls, null, requestCode);
    }

    /**
     * Builds an explicit intent for cls and adds extras only when they are non-null. The request
     * goes through the fragment, so the result comes back to this fragment's onActivityResult.
     */
    public void startActivityForResult(Class<?> cls, Bundle extras, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivityForResult(intent, requestCode);
    }


    /**
     * Start a new Activity
     *
     * @param cls    The specified Activity class to start
     * @param extras from intent
     */
    public void startActivity(Class<?> cls, Bundle extras) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    public void showShortToast(String string) {
        ToastUtil.showShort(string);

    }

    public void showShortToast(int  string) {
        ToastUtil.showShort(string);

    }
    /**
     * 显示一个长土司
     */
    public void showLongToast(int string) {
        ToastUtil.showLong(string);

    }
    /**
     * 显示一个长土司
     */
    public void showLongToast(String string) {
        ToastUtil.showLong(string);

    }

    /**
     * 内部注销界面生命周期资源
     */
    public void unRegisterSomething() {

    }


    public interface onRootViewListener {


        void getRootView(View rootView);
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unRegisterSomething();
        // The null check covers subclasses that never supplied a presenter.
        if (mPresenter != null)
            mPresenter.unsubcrible();
    }

    /**
     * fragment中获取状态栏高度
     */
    public float getStatusBarHeight() {

        // 状态栏高度
        float statusBarHeight = 0;
        // getIdentifier returns 0 when the platform has no such dimen, and then the method returns
        // 0. Otherwise getDimension gives the height in pixels as a float.
        int resourceId = getActivity().getResources().getIdentifier("status_bar_height", "dimen",
                "android");
        if (resourceId > 0) {
            // 根据资源ID获取响应的尺寸值
            statusBarHeight = getResources().getDimension(resourceId);
        }

        return statusBarHeight;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }
}
