/*
 * Hosts four fragments in fl_fragment behind a bottom tab bar. initData creates all four, keyed by
 * page index, adds only the home one, and highlights its tab. It also parses the saved user_info
 * JSON into the static Address.TOKEN and Address.UID. Each tab click sets the status bar style and
 * then calls changeFrgTab, which adds the target fragment on first use, hides the current one,
 * shows the target and moves the highlight. startThis only asks RCSPController to connect a
 * Bluetooth device that is not yet connected; it does not start this activity.
 */
package com.selviro.leisiteapp.activity;

import android.bluetooth.BluetoothDevice;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.BarUtils;
import com.google.gson.Gson;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.selviro.leisiteapp.R;
import com.selviro.leisiteapp.base.Address;
import com.selviro.leisiteapp.base.BaseActivity;
import com.selviro.leisiteapp.base.BasePresenterI;
import com.selviro.leisiteapp.bean.MyUserInfoBean;
import com.selviro.leisiteapp.databinding.ActivityMainBinding;
import com.selviro.leisiteapp.fragment.HomeFragment;
import com.selviro.leisiteapp.fragment.MineFragment;
import com.selviro.leisiteapp.fragment.ProductFragment;
import com.selviro.leisiteapp.fragment.WhitenoiseFragment;
import com.selviro.leisiteapp.util.SharePreferencesUtil;
import com.selviro.leisiteapp.weight.AppManager;

import java.util.HashMap;

/**
 * 首页
 */
public class MainActivity extends BaseActivity<BasePresenterI, ActivityMainBinding> implements View.OnClickListener {

    /**
     * Page indexes used as keys in fragments and as values of currentTab.
     */
    public static final int PAGE_ONE = 0;
    public static final int PAGE_TWO = 1;
    public static final int PAGE_THREE = 2;
    public static final int PAGE_FOUR = 3;

    /**
     * Each fragment is created once and then hidden or shown, never replaced, so it keeps its
     * state across tab switches.
     */
    private HashMap<Integer, Fragment> fragments = new HashMap<>();
    private int fragmentContentId = R.id.fl_fragment;
    /**
     * changeFrgTab hides the fragment under this key, so it must always name the fragment that is
     * currently visible.
     */
    private int currentTab = PAGE_ONE;

    public static void startThis(BluetoothDevice device) {
        //连接设备
        if (!RCSPController.getInstance().isDeviceConnected(device)) {
            RCSPController.getInstance().connectDevice(device);//连接设备
        }
    }

    @Override
    public ActivityMainBinding getViewBinding() {
        return ActivityMainBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {

        fragments.put(PAGE_ONE, new HomeFragment());
        fragments.put(PAGE_TWO, new ProductFragment());
        fragments.put(PAGE_THREE, new WhitenoiseFragment());
        fragments.put(PAGE_FOUR, new MineFragment());
        defaultFragment();
        // Highlights the headset tab to match the home fragment added just above.
        SelectColor(mViewBinding.ivHeadset, mViewBinding.tvHeadset);

        //配置Token 和UID
        String user_info = SharePreferencesUtil.getInstance().getString(context, "user_info");
        MyUserInfoBean myUserInfoBean = new Gson().fromJson(user_info, MyUserInfoBean.class);
        Address.TOKEN = myUserInfoBean.getToken();
        Address.UID = myUserInfoBean.getUserInfo().getUid();


        mViewBinding.llHeadset.setOnClickListener(this);
        mViewBinding.llFind.setOnClickListener(this);
        mViewBinding.llWhitenoise.setOnClickListener(this);
        mViewBinding.llMine.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_headset:
                changeFrgTab(PAGE_ONE, mViewBinding.ivHeadset, mViewBinding.tvHeadset);
                setStatusBarFullTransparent();
                break;
            case R.id.ll_find:
                setStatusBarFullTransparent();
                changeFrgTab(PAGE_TWO, mViewBinding.ivFind, mViewBinding.tvFind);
                break;
            case R.id.ll_whitenoise:
                //使状态栏透明
                BarUtils.transparentStatusBar(getWindow());
                //使状态栏白色色值
                BarUtils.setStatusBarLightMode(this, false);

                changeFrgTab(PAGE_THREE, mViewBinding.ivWhitenoise, mViewBinding.tvWhitenoise);
                break;
            case R.id.ll_mine:
                setStatusBarFullTransparent();
                changeFrgTab(PAGE_FOUR, mViewBinding.ivMine, mViewBinding.tvMine);
                break;

        }
    }

    /**
     * 添加首次fragment
     */
    private void defaultFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // Only the home fragment is added here; the others are added the first time changeFrgTab
        // shows them.
        transaction.add(fragmentContentId, fragments.get(PAGE_ONE));
        currentTab = PAGE_ONE;
        transaction.commit();
    }

    /**
     * fragment切换
     *
     * @param position 索引
     */
    private void changeFrgTab(int position, View view, TextView textView) {
        // Re-selecting the visible tab does nothing here, although onClick has already applied
        // that tab's status-bar style.
        if (currentTab == position) return;

        //底部点击选中
        Fragment fragment = fragments.get(position);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        //如果fragment没有添加就去添加
        if (!fragment.isAdded()) {
            transaction.add(fragmentContentId, fragment);
        }
        // Hide and show go in one transaction with any first-time add, so the old and new pages
        // swap in a single commit.
        transaction.hide(fragments.get(currentTab));
        transaction.show(fragments.get(position));
        // currentTab and the highlight are updated even when the commit below is skipped.
        currentTab = position;
        SelectColor(view, textView);

        if (!isFinishing()) {
            // Lets the switch commit after onSaveInstanceState, with the risk that this change is
            // lost if the activity is restored.
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * 点击后选中底部选中状态
     */
    private void SelectColor(View view, TextView textView) {
        // Clears all four tabs first, so only the passed tab stays highlighted.
        SelectColorDef();
        view.setSelected(true);
        textView.setTextColor(getResources().getColor(R.color.color_333333));
    }

    /**
     * 清除选中的状态
     */
    private void SelectColorDef() {
        mViewBinding.ivHeadset.setSelected(false);
        mViewBinding.ivFind.setSelected(false);
        mViewBinding.ivWhitenoise.setSelected(false);
        mViewBinding.ivMine.setSelected(false);

        mViewBinding.tvHeadset.setTextColor(getResources().getColor(R.color.color_999999));
        mViewBinding.tvFind.setTextColor(getResources().getColor(R.color.color_999999));
        mViewBinding.tvWhitenoise.setTextColor(getResources().getColor(R.color.color_999999));
        mViewBinding.tvMine.setTextColor(getResources().getColor(R.color.color_999999));
    }

    @Override
    protected void onResume() {
        super.onResume();
        //清理运行Acitity
        AppManager.getAppManager().finishAllActivity2();
    }

    @Override
    public void showContentView() {

    }

    @Override
    public void showDataError(String msg) {
    }
}
