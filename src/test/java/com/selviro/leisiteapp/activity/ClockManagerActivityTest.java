/*
 * Drives the alarm list screen end to end. Each alarm is added by tapping the add button and
 * building the edit screen from the intent that tap started. A label, the second bell choice, an
 * hour row and a minute row are picked there before saving. The test then checks that the list
 * holds both alarms with the bell and times that follow from the tapped rows.
 */
package com.selviro.leisiteapp.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.selviro.leisiteapp.R;
import com.selviro.leisiteapp.TestEnv;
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
    public void alarmsSetOnTheEditScreenAreListedWithTheirPickedTimes() {
        ActivityController<ClockManagerActivity> manager = Robolectric.buildActivity(ClockManagerActivity.class).setup();
        addAlarm(manager, "Wake up", 6, 0);
        addAlarm(manager, "Walk", 8, 39);
        // Pausing and resuming the list screen comes before the adapter is read; the assertions
        // depend on the alarms saved on the edit screens showing up after it.
        manager.pause().resume();

        List<AlarmBean> alarms = manager.get().clockAdapter.getData();
        assertEquals(2, alarms.size());
        // The adapter's order isn't relied on, so each alarm is identified by its label.
        AlarmBean wake = alarms.get(0).getMark().equals("Wake up") ? alarms.get(0) : alarms.get(1);
        AlarmBean walk = wake == alarms.get(0) ? alarms.get(1) : alarms.get(0);
        assertEquals(1, wake.getBellType());
        // Hour row 6 yields hour 7 and row 8 yields hour 9, so the hour list is one ahead of its
        // row index. Minute rows map straight across: row 0 gives minute 0 and row 39 gives minute
        // 39.
        assertEquals(7, wake.getHour());
        assertEquals(0, wake.getMin());
        assertEquals(9, walk.getHour());
        assertEquals(39, walk.getMin());
    }

    private static void addAlarm(ActivityController<ClockManagerActivity> manager, String mark, int hourRow, int minuteRow) {
        manager.get().findViewById(R.id.iv_add).performClick();
        Intent next = shadowOf(manager.get()).getNextStartedActivity();
        EditClockActivity edit = Robolectric.buildActivity(EditClockActivity.class, next).setup().get();

        edit.findViewById(R.id.ll_clock_mark).performClick();
        // The label goes straight into the screen's popup callback instead of through the popup's
        // own views.
        edit.popClick.onClick(mark);
        edit.findViewById(R.id.ll_ringing2).performClick();
        TestEnv.tapRow(edit.findViewById(R.id.rv_hour), hourRow);
        TestEnv.tapRow(edit.findViewById(R.id.rv_minute), minuteRow);
        edit.findViewById(R.id.tv_save).performClick();
    }
}
