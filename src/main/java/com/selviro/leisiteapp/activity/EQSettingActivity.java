/*
 * Lets the user shape an EQ curve on EqSeekBarView and save it as a named custom preset. Ending a
 * drag rebuilds eqInfo, and reset zeroes all ten bands. Confirming the name popup puts the curve
 * first in the saved custom list, caps the list, stores it, sends eqInfo to the device in use and
 * closes the screen.
 */
package com.selviro.leisiteapp.activity;

import android.text.TextUtils;
import android.view.View;

import com.jieli.bluetooth.bean.device.eq.EqInfo;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.selviro.leisiteapp.R;
import com.selviro.leisiteapp.base.BaseActivity;
import com.selviro.leisiteapp.base.BasePresenterI;
import com.selviro.leisiteapp.bean.CustomModeBean;
import com.selviro.leisiteapp.databinding.ActivityEqsettingBinding;
import com.selviro.leisiteapp.util.LogUtil;
import com.selviro.leisiteapp.util.MyUtil;
import com.selviro.leisiteapp.util.SharePreferencesUtil;
import com.selviro.leisiteapp.weight.EqSeekBarView;
import com.selviro.leisiteapp.weight.PopSetName;

import java.util.ArrayList;
import java.util.List;

public class EQSettingActivity extends BaseActivity<BasePresenterI, ActivityEqsettingBinding> implements View.OnClickListener {
    /**
     * Mode value given to every EqInfo built on this screen.
     */
    private static int EQ_MODE = 6;

    private EqInfo eqInfo;
    /**
     * customModeBeanList holds the presets read in initData; newCustomModeBeanList is built on
     * save with the new preset first.
     */
    private List<CustomModeBean> customModeBeanList,newCustomModeBeanList;

    private PopSetName popSetName;

    @Override
    public ActivityEqsettingBinding getViewBinding() {
        return ActivityEqsettingBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        newCustomModeBeanList=new ArrayList<>();
        customModeBeanList=new SharePreferencesUtil().getCustomEq(this);
        // Starts as ten zero bands, so saving without touching the bars stores a flat curve.
        eqInfo = new EqInfo(EQ_MODE, new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0});

        mViewBinding.ivBack.setOnClickListener(this);
        mViewBinding.tvReset.setOnClickListener(this);
        mViewBinding.sbEq.setOnListener(onListener);
        mViewBinding.ivAddMode.setOnClickListener(this);
    }

    @Override
    public void showContentView() {

    }

    @Override
    public void showDataError(String errCode) {

    }

    /**
     * No result is waited for; the save handler finishes the screen right after this call.
     */
    private void setEQ(EqInfo eqInfo) {
        LogUtil.e("---设置EQ ", eqInfo.getMode() + "");
        RCSPController.getInstance().configEqInfo(RCSPController.getInstance().getUsingDevice(), eqInfo, null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.tv_reset:
                // Resets both eqInfo and the displayed bars, so the next save uses the flat curve.
                eqInfo = new EqInfo(EQ_MODE,new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
                mViewBinding.sbEq.showData(MyUtil.byte2FloatList(new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0}));
                break;
            case R.id.iv_add_mode:
                //输入名称，保存自定义eq
                if (popSetName==null){
                    popSetName=new PopSetName(this.context);
                    popSetName.setOnPopClick(onPopClick);
                }
                popSetName.showPopupWindow();
                popSetName.setInfo(getString(R.string.custom_eq) ,getString(R.string.input_custom_eq_name));
                break;
        }
    }


    EqSeekBarView.OnListener onListener = new EqSeekBarView.OnListener() {
        @Override
        public void onChange(List<Float> floatList) {

        }

        @Override
        public void onStop(List<Float> floatList) {
            // Only the position at the end of a drag updates eqInfo, because onChange ignores
            // intermediate values.
            eqInfo = new EqInfo(EQ_MODE,MyUtil.float2ByteArray(floatList));
        }
    };

    PopSetName.OnPopClick onPopClick=new PopSetName.OnPopClick() {
        @Override
        public void onClick(String name) {
            CustomModeBean customModeBean=new CustomModeBean(false);
            // An empty name falls back to the fixed default label.
            customModeBean.setName(TextUtils.isEmpty(name) ? "自定义名称" : name);
            customModeBean.setEqInfoList(eqInfo);
            newCustomModeBeanList.add(customModeBean);
            // New preset first, then the stored ones. Past six entries, only index 6 is removed:
            // five stored give six and nothing is dropped, while six stored give seven and the
            // last one is dropped.
            newCustomModeBeanList.addAll(customModeBeanList);
            if (newCustomModeBeanList.size()>6){
                newCustomModeBeanList.remove(6);
            }
            new SharePreferencesUtil().setCustomEq(context,newCustomModeBeanList);
            new SharePreferencesUtil().putInt(context,"eq_mode",13);
            setEQ(eqInfo);
            popSetName.dismiss();
            finish();
        }
    };

}
