/*
 * Connects to the headset from the saved list and seeds the stored custom-EQ list with only its
 * add tile. It then drags the first band of the EQ screen to the top of its slider and saves the
 * curve under the name "Mine". The checks are that the headset got mode 6 with band values {10, 0,
 * …, 0}. They also check that the first stored custom entry is named "Mine" and that the stored
 * eq_mode is 13.
 */
package com.selviro.leisiteapp.activity;

import static com.selviro.leisiteapp.HeadsetTestSupport.idle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;

import com.selviro.leisiteapp.HeadsetTestSupport;
import com.selviro.leisiteapp.R;
import com.selviro.leisiteapp.bean.CustomModeBean;
import com.selviro.leisiteapp.util.SharePreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;

import standin.headset.HeadsetStandIn;

@RunWith(RobolectricTestRunner.class)
public class EQSettingActivityTest {

    @Test
    public void savingACustomEqSendsItToTheHeadset() {
        HeadsetStandIn headset = HeadsetTestSupport.place(1);
        HeadsetTestSupport.connectFromList();
        // the EQ page saves its custom list, the "add" tile first, before opening this screen
        new SharePreferencesUtil().setCustomEq(RuntimeEnvironment.getApplication(),
                new ArrayList<>(Collections.singletonList(new CustomModeBean(true))));
        EQSettingActivity activity = Robolectric.buildActivity(EQSettingActivity.class).setup().get();

        idle();
        // the first band dragged to the top of its slider: the top of the range, +10
        View band = activity.findViewById(R.id.seekbar_1);
        // The band must already have a real height from layout, or the touch points below would
        // not land on the slider.
        assertTrue(band.getHeight() > 0);
        // The finger goes down at the middle of the band and lifts at y 0, the top edge, which the
        // checks below expect to read as +10.
        band.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, band.getWidth() / 2f, band.getHeight() / 2f, 0));
        band.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, band.getWidth() / 2f, 0, 0));
        // The add-mode button opens the naming popup. Calling its callback with a name is what
        // saves the curve and sends it to the headset.
        activity.findViewById(R.id.iv_add_mode).performClick();
        activity.onPopClick.onClick("Mine");
        idle();

        // The headset is expected to report mode 6, while the value stored under eq_mode is
        // checked separately as 13.
        assertEquals(6, headset.getEqMode());
        assertArrayEquals(new byte[]{10, 0, 0, 0, 0, 0, 0, 0, 0, 0}, headset.eqValues());
        assertEquals("Mine", new SharePreferencesUtil().getCustomEq(activity).get(0).getName());
        assertEquals(13, new SharePreferencesUtil().getInt(activity, "eq_mode", -1));
    }
}
