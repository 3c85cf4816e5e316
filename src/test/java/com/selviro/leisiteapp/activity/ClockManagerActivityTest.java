package com.selviro.leisiteapp.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.selviro.leisiteapp.R;
import com.selviro.leisiteapp.bean.AlarmBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ClockManagerActivityTest {

    @Test
    public void anAlarmSetOnTheEditScreenIsListed() {
        ActivityController<ClockManagerActivity> manager = Robolectric.buildActivity(ClockManagerActivity.class).setup();
        manager.get().findViewById(R.id.iv_add).performClick();
        Intent next = shadowOf(manager.get()).getNextStartedActivity();
        EditClockActivity edit = Robolectric.buildActivity(EditClockActivity.class, next).setup().get();

        edit.findViewById(R.id.ll_clock_mark).performClick();
        edit.popClick.onClick("Wake up");
        edit.findViewById(R.id.ll_ringing2).performClick();
        edit.findViewById(R.id.tv_save).performClick();
        manager.pause().resume();

        List<AlarmBean> alarms = manager.get().clockAdapter.getData();
        assertEquals(1, alarms.size());
        assertEquals("Wake up", alarms.get(0).getMark());
        assertEquals(1, alarms.get(0).getBellType());
        assertEquals(10, alarms.get(0).getHour());
    }
}
