/*
 * Drives the key-function popup of HeadphoneControlActivity under Robolectric. Clicking the
 * double-click row opens the popup, and a synthetic touch drag scrolls its PickView. Confirming
 * must update the row's text, the static PopHeadphontControl.function and the first entry of
 * Constant.keySettingsList.
 */
package com.selviro.leisiteapp.weight;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.jieli.bluetooth.bean.response.ADVInfoResponse;
import com.selviro.leisiteapp.R;
import com.selviro.leisiteapp.activity.HeadphoneControlActivity;
import com.selviro.leisiteapp.base.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PopHeadphontControlTest {

    /** Double click row: dragging the wheel to its end and confirming sets "next track" (code 4). */
    @Test
    public void pickedFunctionReachesTheKeySettings() throws Exception {
        // The static list is reset first so its first entry is the one this confirm adds, not one
        // left by an earlier test in the same JVM.
        Constant.keySettingsList = new ArrayList<>();
        HeadphoneControlActivity activity = Robolectric.buildActivity(HeadphoneControlActivity.class).setup().get();
        activity.mViewBinding.llDoubleClick.performClick();
        // Idling the main looper lets the click's posted work run, so the popup is shown before it
        // is looked up.
        shadowOf(Looper.getMainLooper()).idle();

        // The popup sits in a private field, so reflection reads it.
        Field field = HeadphoneControlActivity.class.getDeclaredField("popHeadphontControl");
        field.setAccessible(true);
        PopHeadphontControl pop = (PopHeadphontControl) field.get(activity);
        PickView pickView = pop.findViewById(R.id.pv_pick_view);
        long t = SystemClock.uptimeMillis();
        // The drag runs from y 2000 to 0, so the wheel is pushed as far as it goes in that
        // direction. All three events share one down time, so the view sees them as one gesture.
        pickView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 2000, 0));
        pickView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 0, 0));
        pickView.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 10, 0, 0));
        pop.findViewById(R.id.tv_determine).performClick();

        assertEquals("下一首", activity.mViewBinding.tvDoubleClick.getText().toString());
        assertEquals(4, PopHeadphontControl.function);
        ADVInfoResponse.KeySettings set = Constant.keySettingsList.get(0);
        // The stored entry pairs action 2 and key number 1 with function 4.
        assertEquals(2, set.getAction());
        assertEquals(1, set.getKeyNum());
        assertEquals(4, set.getFunction());
    }
}
