/*
 * Lists the saved alarms, lets the user switch them on or off or delete them, and opens
 * EditClockActivity to add one. The list is stored as JSON under the alarm_list preference key.
 * onResume reloads it each time the screen is shown, so alarms added on the edit screen appear on
 * return. Each toggle or delete rewrites the whole stored list. clockBeanList is what the adapter
 * shows, and changes to it are pushed to the adapter with setList.
 */
package com.selviro.leisiteapp.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selviro.leisiteapp.R;
import com.selviro.leisiteapp.adapter.ClockAdapter;
import com.selviro.leisiteapp.base.BaseActivity;
import com.selviro.leisiteapp.base.BasePresenterI;
import com.selviro.leisiteapp.bean.AlarmBean;
import com.selviro.leisiteapp.databinding.ActivityClockManagerBinding;
import com.selviro.leisiteapp.util.SharePreferencesUtil;
import com.selviro.leisiteapp.weight.PopReset;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 闹钟管理
 */
public class ClockManagerActivity extends BaseActivity<BasePresenterI, ActivityClockManagerBinding> implements View.OnClickListener {

    public ClockAdapter clockAdapter;

    public List<AlarmBean> clockBeanList = new ArrayList<>();

    private PopReset popReset;

    @Override
    public ActivityClockManagerBinding getViewBinding() {
        return ActivityClockManagerBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        // The adapter starts with the empty list. The saved alarms are loaded in onResume.
        clockAdapter = new ClockAdapter(R.layout.item_clock);
        clockAdapter.setList(clockBeanList);
        mViewBinding.rvClock.setAdapter(clockAdapter);
        mViewBinding.rvClock.setLayoutManager(new LinearLayoutManager(this));
        clockAdapter.setOnItemLongClickListener(itemLongClickListener);
        clockAdapter.setSwitchButtonChangeListener(switchButtonChangeListener);
        mViewBinding.ivBack.setOnClickListener(this);
        mViewBinding.ivAdd.setOnClickListener(this);
    }

    ClockAdapter.SwitchButtonChangeListener switchButtonChangeListener = new ClockAdapter.SwitchButtonChangeListener() {
        @Override
        public void onChange(int clockId, boolean isChecked) {
            Log.e("---闹钟 开关", "");
            clockBeanList.get(clockId).setOpen(!clockBeanList.get(clockId).isOpen());
            SharePreferencesUtil sharePreferencesUtil = new SharePreferencesUtil();
            // The whole list is serialized again and written back, which replaces the previous
            // JSON.
            sharePreferencesUtil.putString(context,"alarm_list", new Gson().toJson(clockBeanList));
        }
    };


    @Override
    protected void onResume() {
        super.onResume();
        String alarmJson = SharePreferencesUtil.getInstance().getString(context, "alarm_list");
        // A missing or empty value means there are no saved alarms, so the list is cleared instead
        // of parsed.
        if (!TextUtils.isEmpty(alarmJson)) {
            Type type = new TypeToken<ArrayList<AlarmBean>>() {
            }.getType();
            // Gson builds a new ArrayList and the field now points to it; the old list is not
            // filled in.
            clockBeanList = new Gson().fromJson(alarmJson, type);
            if (clockAdapter != null)
                clockAdapter.setList(clockBeanList);
        }else {
            clockBeanList.clear();
            clockAdapter.setList(clockBeanList);
        }
    }

    @Override
    public void showDataError(String msg) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add://添加闹钟
                startActivity(EditClockActivity.class);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * 长按监听事件
     */
    OnItemLongClickListener itemLongClickListener = new OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            // One popup is created on first use and then reused. Its click callback is replaced on
            // each long press, so confirming deletes the row that was just pressed.
            if (popReset == null) {
                popReset = new PopReset(context);
            }
            popReset.setOnPopClick(new PopReset.OnPopClick() {
                @Override
                public void onClick() {
                    // position is captured from the long press. Removing it shifts the later
                    // alarms down before the list is saved; for example, deleting 1 from 0..2
                    // moves the old alarm 2 to index 1.
                    clockBeanList.remove(position);
                    clockAdapter.setList(clockBeanList);
                    popReset.dismiss();

                    SharePreferencesUtil sharePreferencesUtil = new SharePreferencesUtil();
                    sharePreferencesUtil.putString(context,"alarm_list", new Gson().toJson(clockBeanList));
                }
            });

            popReset.setInfo(getString(R.string.warning),
                    getString(R.string.delete_alarmm_hint));
            popReset.setButton(getString(R.string.cancel), getString(R.string.confirm));
            popReset.showPopupWindow();
            // Returning false leaves the long press unconsumed.
            return false;
        }
    };

    @Override
    public void showContentView() {

    }

}
