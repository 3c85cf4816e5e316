/*
 * Lets the user build one alarm. Two vertical lists offer hour labels 01–12 and minute labels
 * 00–59, three ringtone rows act as a single choice, and two popups fill in the repeat text and
 * the remark. These picks are read only when save is tapped. Save turns them into an AlarmBean,
 * hands it to SharePreferencesUtil.addAlarm and closes the screen. Back closes without saving.
 */
package com.selviro.leisiteapp.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selviro.leisiteapp.R;
import com.selviro.leisiteapp.adapter.ClockSetAdapter;
import com.selviro.leisiteapp.base.BaseActivity;
import com.selviro.leisiteapp.base.BasePresenterI;
import com.selviro.leisiteapp.bean.AlarmBean;
import com.selviro.leisiteapp.databinding.ActivityEditClockBinding;
import com.selviro.leisiteapp.util.SharePreferencesUtil;
import com.selviro.leisiteapp.weight.PopAlarmPeriod;
import com.selviro.leisiteapp.weight.PopSetName;

import java.util.ArrayList;
import java.util.List;

public class EditClockActivity extends BaseActivity<BasePresenterI, ActivityEditClockBinding> implements View.OnClickListener {
    private ClockSetAdapter clockSetHourAdapter;
    private ClockSetAdapter clockSetMinuteAdapter;
    private List<String> hourList;
    private List<String> minuteList;
    private PopAlarmPeriod popAlarmPeriod;
    private PopSetName popSetName;
    /**
     * Index of the chosen ringtone row, 0 to 2. It starts at 0 to match the first row being marked
     * selected in initData, and it is saved as the alarm's bell type.
     */
    private int ringPosition = 0;

    @Override
    public ActivityEditClockBinding getViewBinding() {
        return ActivityEditClockBinding.inflate(getLayoutInflater());
    }


    @Override
    protected void initData() {
        hourList = new ArrayList<>();
        minuteList = new ArrayList<>();
        // Hour labels run "01" to "12", twelve entries with no "00", so list position 0 means hour
        // 1 when saving.
        for (int i = 1; i < 13; i++) {
            String num = i < 10 ? "0" + i : i + "";
            hourList.add(num);
        }
        // Minute labels run "00" to "59" with the same two-digit padding, so 7 becomes "07".
        for (int i = 0; i < 60; i++) {
            String num = i < 10 ? "0" + i : i + "";
            minuteList.add(num);
        }

        // Both lists use the same adapter class. Each adapter's current position is what saveAlarm
        // later uses as an index into its own label list.
        clockSetHourAdapter = new ClockSetAdapter(R.layout.item_clock_set);
        clockSetHourAdapter.setList(hourList);
        mViewBinding.rvHour.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvHour.setAdapter(clockSetHourAdapter);

        clockSetMinuteAdapter = new ClockSetAdapter(R.layout.item_clock_set);
        clockSetMinuteAdapter.setList(minuteList);
        mViewBinding.rvMinute.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvMinute.setAdapter(clockSetMinuteAdapter);
        // A tap on a row picks that hour or minute.
        clockSetHourAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The position stored here is read back in saveAlarm as an index into hourList;
                // the minute listener below does the same for minuteList.
                clockSetHourAdapter.setCurrentPosition(position);
            }
        });
        clockSetMinuteAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                clockSetMinuteAdapter.setCurrentPosition(position);
            }
        });


        // Marks the first ringtone row as chosen so the screen agrees with ringPosition's starting
        // value of 0.
        mViewBinding.llRinging1.setSelected(true);
        mViewBinding.ivBack.setOnClickListener(this);
        mViewBinding.tvSave.setOnClickListener(this);
        mViewBinding.llRinging1.setOnClickListener(this);
        mViewBinding.llRinging2.setOnClickListener(this);
        mViewBinding.llRinging3.setOnClickListener(this);
        mViewBinding.llClockNum.setOnClickListener(this);
        mViewBinding.llClockMark.setOnClickListener(this);
    }

    @Override
    public void showContentView() {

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
            case R.id.ll_ringing1:
                setRining(0);
                break;
            case R.id.ll_ringing2:
                setRining(1);
                break;
            case R.id.ll_ringing3:
                setRining(2);
                break;
            case R.id.ll_clock_mark:
                // The remark popup is built on the first tap and reused after that. Its title and
                // hint are set after it is shown, on every tap.
                if (popSetName == null) {
                    popSetName = new PopSetName(context);
                    popSetName.setOnPopClick(popClick);
                }
                popSetName.showPopupWindow();
                popSetName.setInfo(getString(R.string.alarm_remark), getString(R.string.input_remark));
                break;
            case R.id.ll_clock_num:
                // The repeat-period popup follows the same pattern: built on the first tap, then
                // reused.
                if (popAlarmPeriod == null) {
                    popAlarmPeriod = new PopAlarmPeriod(context);
                    popAlarmPeriod.setSelectPeriodListener(selectPeriodListener);
                }
                popAlarmPeriod.showPopupWindow();
                break;
            case R.id.tv_save:
                saveAlarm();
                break;
        }
    }

    /**
     * Puts the chosen repeat text into tvClockNum, where saveAlarm reads it back as the repeat
     * mode, then closes the popup. It is only attached in the block that creates popAlarmPeriod,
     * so popAlarmPeriod exists whenever it runs.
     */
    PopAlarmPeriod.SelectPeriodListener selectPeriodListener  = new PopAlarmPeriod.SelectPeriodListener() {
        @Override
        public void selectChange(String s) {
            mViewBinding.tvClockNum.setText(s);
            popAlarmPeriod.dismiss();
        }
    };

    /**
     * Writes the entered remark into tvClockMark, which saveAlarm uses as the alarm name.
     */
    PopSetName.OnPopClick popClick = new PopSetName.OnPopClick() {
        @Override
        public void onClick(String name) {
            popSetName.dismiss();
            mViewBinding.tvClockMark.setText(name);
        }
    };

    /**
     * Builds an enabled alarm from the remark text, picked time, repeat days and selected ringtone, stores it, then closes
     * the screen.
     */
    private void saveAlarm() {
        AlarmBean alarmBean = new AlarmBean();
        alarmBean.setName(mViewBinding.tvClockMark.getText().toString());
        // The label at the chosen position is parsed back to a number. For example, position 6 in
        // hourList is "07", and parseInt drops the leading zero, giving hour 7.
        alarmBean.setHour(Integer.parseInt(hourList.get(clockSetHourAdapter.getCurrentPosition())));
        alarmBean.setMin(Integer.parseInt(minuteList.get(clockSetMinuteAdapter.getCurrentPosition())));
        alarmBean.setBellType(ringPosition);
        // The repeat mode is stored as whatever text tvClockNum shows, not as a code.
        alarmBean.setRepeatMode(mViewBinding.tvClockNum.getText().toString());
        alarmBean.setOpen(true);

        SharePreferencesUtil sharePreferencesUtil = new SharePreferencesUtil();
        sharePreferencesUtil.addAlarm(context,alarmBean);
        finish();
    }

    /**
     * Marks one of the three ringtone rows as selected and records its index. A position outside 0
     * to 2 would leave no row selected but would still be stored.
     */
    private void setRining(int position) {
        mViewBinding.llRinging1.setSelected(position == 0);
        mViewBinding.llRinging2.setSelected(position == 1);
        mViewBinding.llRinging3.setSelected(position == 2);

        ringPosition = position;

    }
}
