/*
 * Checks alarm deletion in ClockManagerActivity. Two alarms are stored as JSON under "alarm_list"
 * before the activity starts, and a long press on the first row opens the PopReset popup. Its
 * confirm button must leave only the second alarm in the saved list.
 */
package com.selviro.leisiteapp.weight;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selviro.leisiteapp.R;
import com.selviro.leisiteapp.activity.ClockManagerActivity;
import com.selviro.leisiteapp.bean.AlarmBean;
import com.selviro.leisiteapp.util.SharePreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PopResetTest {

    /** Long press on an alarm, confirm in the PopReset: the alarm is gone from the saved list. */
    @Test
    public void confirmDeletesTheAlarm() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        AlarmBean first = new AlarmBean();
        first.setMark("first");
        AlarmBean second = new AlarmBean();
        second.setMark("second");
        // The list is stored before the activity is built so the screen starts with both alarms.
        SharePreferencesUtil.getInstance().putString(app, "alarm_list", new Gson().toJson(Arrays.asList(first, second)));

        ClockManagerActivity activity = Robolectric.buildActivity(ClockManagerActivity.class).setup().get();
        RecyclerView rv = activity.mViewBinding.rvClock;
        // Measuring and laying out the RecyclerView at 1080 by 1920 makes it create its row views,
        // so getChildAt(0) below has a row to press.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        // Row 0 shows the first stored alarm, "first", which is the one expected to go.
        rv.getChildAt(0).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();

        // popReset is private, so reflection fetches the popup the long press created.
        Field field = ClockManagerActivity.class.getDeclaredField("popReset");
        field.setAccessible(true);
        PopReset popReset = (PopReset) field.get(activity);
        popReset.findViewById(R.id.tv_determine).performClick();

        // The saved list is read back from preferences, not from the adapter, so this checks what
        // was stored.
        List<AlarmBean> saved = new Gson().fromJson(SharePreferencesUtil.getInstance().getString(app, "alarm_list"),
                new TypeToken<ArrayList<AlarmBean>>() {
                }.getType());
        assertEquals(1, saved.size());
        // Only "second" remains, so the alarm removed was the long-pressed one.
        assertEquals("second", saved.get(0).getMark());
    }
}
