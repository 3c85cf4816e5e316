/*
 * Shows six fixed EQ preset tiles and a three-column grid of user custom modes, and sends the
 * chosen mode to the connected device through RCSPController. onResume reloads the stored mode
 * number and the custom list and asks the device for its EQ info; when eqPresetChange later
 * delivers the preset list, the stored mode is applied again. The stored eq_mode holds either a
 * preset index or a custom position plus 13, and is rewritten on each choice and on deletes that
 * shift the active custom mode. Taps on tiles and tabs are refused with a connect prompt unless
 * both connection flags are set.
 */
package com.selviro.leisiteapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.google.gson.Gson;
import com.jieli.bluetooth.bean.device.eq.EqInfo;
import com.jieli.bluetooth.bean.device.eq.EqPresetInfo;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.selviro.leisiteapp.R;
import com.selviro.leisiteapp.activity.EQSettingActivity;
import com.selviro.leisiteapp.adapter.AddCustomModeAdapter;
import com.selviro.leisiteapp.base.Address;
import com.selviro.leisiteapp.base.BaseFragment;
import com.selviro.leisiteapp.base.BasePresenterI;
import com.selviro.leisiteapp.bean.CustomModeBean;
import com.selviro.leisiteapp.databinding.FragmentEqPresetBinding;
import com.selviro.leisiteapp.util.LogUtil;
import com.selviro.leisiteapp.util.SharePreferencesUtil;
import com.selviro.leisiteapp.weight.ListenerManager;
import com.selviro.leisiteapp.weight.PopReset;

import java.util.ArrayList;
import java.util.List;

public class EqPresetFragment extends BaseFragment<BasePresenterI, FragmentEqPresetBinding> implements View.OnClickListener {

    private AddCustomModeAdapter addCustomModeAdapter;
    /**
     * Preset list from the device; stays null until eqPresetChange runs, and until then preset
     * taps only change the highlight.
     */
    private List<EqInfo> eqInfos;
    /**
     * The six preset tiles, indexed the same way as eqInfos and the stored preset eq_mode.
     */
    private ImageView[] tvs;


    /**
     * Stored eq_mode read in onResume: 0 to 12 picks a preset, above 12 a custom position.
     */
    private int defultEqMode = 0;

    private List<CustomModeBean> customModeBeanList;
    private PopReset popReset;
    private int currentCustomPosition = 0;
    /**
     * Visible tab: 0 shows the preset rows, 1 the custom grid.
     */
    private int currentType = 0;

    /**
     * Runs once after one second, so the second animation starts a second after the first one
     * started in initView.
     */
    CountDownTimer countDownTimer = new CountDownTimer(1000, 1000) {
        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.record_animation2);
            LinearInterpolator lin = new LinearInterpolator();
            animation.setInterpolator(lin);
            mViewBinding.ivAnim2.startAnimation(animation);
            mViewBinding.ivAnim2.setVisibility(View.VISIBLE);
        }
    };

    @Override
    public FragmentEqPresetBinding getViewBinding() {
        return FragmentEqPresetBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.record_animation);
        LinearInterpolator lin = new LinearInterpolator();
        animation.setInterpolator(lin);
        mViewBinding.ivAnim1.startAnimation(animation);
        // The countdown is cancelled in unRegisterSomething.
        countDownTimer.start();

        tvs = new ImageView[]{mViewBinding.tvPresetMode1, mViewBinding.tvPresetMode2, mViewBinding.tvPresetMode3,
                mViewBinding.tvPresetMode4, mViewBinding.tvPresetMode5, mViewBinding.tvPresetMode6};
        // eqInfos is filled only through this listener's eqPresetChange.
        ListenerManager.getInstance().setEqChangeListener(eqChangeListener);
        addCustomModeAdapter = new AddCustomModeAdapter(R.layout.item_add_custom_mode);
        // customModeBeanList is filled in onResume, after this runs; onResume hands the list to
        // the adapter again.
        addCustomModeAdapter.setList(customModeBeanList);
        mViewBinding.rvAddMode.setAdapter(addCustomModeAdapter);
        mViewBinding.rvAddMode.setLayoutManager(new
                GridLayoutManager(getContext(), 3));
        mViewBinding.tvTitlePreset.setOnClickListener(this);
        mViewBinding.tvTitleCustom.setOnClickListener(this);
        mViewBinding.tvPresetMode1.setOnClickListener(this);
        mViewBinding.tvPresetMode2.setOnClickListener(this);
        mViewBinding.tvPresetMode3.setOnClickListener(this);
        mViewBinding.tvPresetMode4.setOnClickListener(this);
        mViewBinding.tvPresetMode5.setOnClickListener(this);
        mViewBinding.tvPresetMode6.setOnClickListener(this);
        addCustomModeAdapter.setOnItemClickListener(onItemClickListener);
        addCustomModeAdapter.setOnItemLongClickListener(onItemLongClickListener);

    }


    @Override
    public void onResume() {
        super.onResume();
        // Both values are reread on each resume, so edits made in EQSettingActivity show up on
        // return.
        defultEqMode = new SharePreferencesUtil().getInt(getContext(), "eq_mode", 0);
        customModeBeanList = new SharePreferencesUtil().getCustomEq(getContext());
        // With nothing stored, the grid starts with a single add tile and no custom modes.
        if (customModeBeanList == null) {
            customModeBeanList = new ArrayList<>();
            customModeBeanList.add(new CustomModeBean(true));
        }
        if (addCustomModeAdapter != null)
            addCustomModeAdapter.setList(customModeBeanList);
        // No callback is passed; the answer is taken from eqChangeListener.
        RCSPController.getInstance().getEqInfo(RCSPController.getInstance().getUsingDevice(), null);
    }

    @Override
    public void showContentView() {

    }

    @Override
    public void showDataError(String errorMsg) {

    }

    @Override
    public void unRegisterSomething() {
        super.unRegisterSomething();
        // the second ring must not start once the view is gone
        countDownTimer.cancel();
    }

    @Override
    public void onClick(View view) {
        // Both flags must be true; if either is false, no tile or tab reacts and the connect
        // prompt opens.
        if (!Address.BLE_CONNECT || !Address.BLE_CONNECT_MORE) {
            showConnectPop();
            return;
        }
        switch (view.getId()) {
            case R.id.tv_preset_mode1:
                checkPresetMode(0);
                break;
            case R.id.tv_preset_mode2:
                checkPresetMode(1);
                break;
            case R.id.tv_preset_mode3:
                checkPresetMode(2);
                break;
            case R.id.tv_preset_mode4:
                checkPresetMode(3);
                break;
            case R.id.tv_preset_mode5:
                checkPresetMode(4);
                break;
            case R.id.tv_preset_mode6:
                checkPresetMode(5);
                break;
            case R.id.tv_title_preset:
                checkType(0);
                break;
            case R.id.tv_title_custom:
                checkType(1);
                break;
        }
    }

    private void checkType(int i) {
        // Tapping the tab that is already shown does nothing.
        if (i == currentType){
            return;
        }
        currentType = i;
        mViewBinding.llMode1.setVisibility(currentType == 0 ? View.VISIBLE : View.GONE);
        mViewBinding.llMode2.setVisibility(currentType == 0 ? View.VISIBLE : View.GONE);
        mViewBinding.rvAddMode.setVisibility(currentType == 1 ? View.VISIBLE : View.GONE);
        mViewBinding.ivTitlePreset.setVisibility(currentType == 0 ? View.VISIBLE : View.GONE);
        mViewBinding.ivTitleCustom.setVisibility(currentType == 1 ? View.VISIBLE : View.GONE);
        mViewBinding.tvTitlePreset.setTextColor(currentType == 0 ? getContext().getColor(R.color.color_6AABF1) : getContext().getColor(R.color.black));
        mViewBinding.tvTitleCustom.setTextColor(currentType == 1 ? getContext().getColor(R.color.color_6AABF1) : getContext().getColor(R.color.black));
    }

    private void setEQ(EqInfo info) {
        LogUtil.e("---设置EQ ", "" + info.getMode() + "");
        RCSPController.getInstance().configEqInfo(RCSPController.getInstance().getUsingDevice(), info, null);
    }

    /**
     * Clears all preset highlights; -1 stops there, which is how a custom choice removes the
     * preset selection.
     */
    private void checkPresetMode(int i) {
        for (int j = 0; j < tvs.length; j++) {
            tvs[j].setSelected(false);
        }
        if (i == -1) {
            return;
        }
        // A preset choice removes the custom highlight.
        addCustomModeAdapter.setCurrentPosition(-1);
        tvs[i].setSelected(true);
        // The mode is sent and saved only when the device's list has index i; before the list
        // arrives, only the highlight changes.
        if (eqInfos != null && eqInfos.size() > i) {
            setEQ(eqInfos.get(i));
            new SharePreferencesUtil().putInt(getContext(), "eq_mode", i);
        }
    }

    ListenerManager.EqChangeListener eqChangeListener = new ListenerManager.EqChangeListener() {
        @Override
        public void eqPresetChange(EqPresetInfo presetInfo) {
            eqInfos = presetInfo.getEqInfos();
            // A stored value of at least the list size but at most 12 matches neither branch, so
            // nothing is applied.
            if (defultEqMode < eqInfos.size()) {
                checkPresetMode(defultEqMode);

            }else if (defultEqMode > 12) {
                // custom modes are stored as eq_mode = position + 13
                currentCustomPosition = defultEqMode - 13;
                addCustomModeAdapter.setCurrentPosition(currentCustomPosition);
                if (customModeBeanList.size() - 1 < currentCustomPosition){
                    checkPresetMode(0);
                    return;
                }
                setEQ(customModeBeanList.get(currentCustomPosition).getEqInfoList());
                // Switches to the custom tab so the applied mode is visible.
                checkType(1);
            }
        }

        @Override
        public void eqInfoChange(EqInfo eqInfo) {

        }
    };

    OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
            if (!Address.BLE_CONNECT || !Address.BLE_CONNECT_MORE) {
                showConnectPop();
                return;
            }
            // The add tile saves the current list before EQSettingActivity opens, so that screen
            // starts from it.
            if (customModeBeanList.get(i).isAdd()) {
                new SharePreferencesUtil().setCustomEq(getContext(), customModeBeanList);
                startActivity(EQSettingActivity.class);
            } else {
                checkPresetMode(-1);
                addCustomModeAdapter.setCurrentPosition(i);
                currentCustomPosition = i;
                setEQ(customModeBeanList.get(i).getEqInfoList());
                // Saved as position plus 13, so tapping position 1 stores 14.
                new SharePreferencesUtil().putInt(getContext(), "eq_mode", i + 13);
            }

        }
    };

    OnItemLongClickListener onItemLongClickListener = new OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
            // Returning false leaves the add tile's long press unconsumed, with no delete prompt.
            if (customModeBeanList.get(i).isAdd()) {
                return false;
            }
            LogUtil.e("---删除长按 ", i + "");
            // Each prompt builds its own popup, so showConnectPop's texts and action never carry over.
            popReset = new PopReset(getContext());
            popReset.setInfo(getString(R.string.delete_eq), getString(R.string.delete_eq_hint));
            popReset.setOnPopClick(new PopReset.OnPopClick() {
                @Override
                public void onClick() {
                    popReset.dismiss();
                    LogUtil.e("---删除前 ", i + " " + new Gson().toJson(customModeBeanList));

                    // Before removal, a list shorter than 7 whose last entry is a custom mode gets
                    // an add tile appended, so the grid keeps one after the delete; e.g. five
                    // custom modes become six entries, then five again with the add tile last.
                    if (customModeBeanList.size() < 7 && !customModeBeanList.get(customModeBeanList.size() - 1).isAdd()) {
                        customModeBeanList.add(new CustomModeBean(true));
                    }
                    customModeBeanList.remove(i);
                    LogUtil.e("---删除 ", i + " " + new Gson().toJson(customModeBeanList));
                    new SharePreferencesUtil().setCustomEq(getContext(), customModeBeanList);
                    addCustomModeAdapter.setList(customModeBeanList);
                    // Deleting the active custom mode falls back to preset 0; deleting one after
                    // it leaves the active position as it was.
                    if (i == addCustomModeAdapter.getCurrentPosition()) {
                        checkPresetMode(0);
                    } else if (i < addCustomModeAdapter.getCurrentPosition()) {
                        // The active mode moved up one place; its highlight and stored eq_mode follow it.
                        currentCustomPosition = addCustomModeAdapter.getCurrentPosition() - 1;
                        addCustomModeAdapter.setCurrentPosition(currentCustomPosition);
                        new SharePreferencesUtil().putInt(getContext(), "eq_mode", currentCustomPosition + 13);
                    }
                }
            });

            popReset.showPopupWindow();
            // Consumed, so the press does not also apply the mode as a click.
            return true;
        }
    };

    private void showConnectPop() {
        popReset = new PopReset(getContext());
        popReset.setOnPopClick(new PopReset.OnPopClick() {
            @Override
            public void onClick() {
                popReset.dismiss();
                // Confirm opens the system Bluetooth settings screen; this popup only sends the
                // user there.
                Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                startActivity(intent);
            }
        });
        popReset.setInfo(getString(R.string.warning), getString(R.string.clock_hint2));
        // Unlike the delete prompt, this one sets its own button texts, cancel and connect.
        popReset.setButton(getString(R.string.cancel), getString(R.string.go_connect));
        popReset.showPopupWindow();
    }
}
