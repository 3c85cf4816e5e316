/*
 * Opens the feedback screen and taps the first add-photo tile so its tip dialog appears. It then
 * rebuilds the activity and checks that the dialog fragment found under tag "TAG" still shows the
 * top_tip2 text in its message view.
 */
package com.selviro.leisiteapp.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.selviro.leisiteapp.R;
import com.selviro.leisiteapp.TestEnv;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @Test
    public void photoTipShowsItsTextAgainAfterTheScreenIsRebuilt() throws Exception {
        ActivityController<FeedbackActivity> controller = Robolectric.buildActivity(FeedbackActivity.class).setup();
        controller.get().findViewById(R.id.iv_add_photo1).performClick();
        TestEnv.idle();

        // recreate tears down and rebuilds the activity from saved state, so the dialog fragment
        // is restored by the fragment manager. The check is that its message survives too.
        controller.recreate();
        TestEnv.idle();
        DialogFragment tip = (DialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("TAG");
        assertEquals(controller.get().getString(R.string.top_tip2),
                ((TextView) tip.getDialog().findViewById(R.id.tv_msg)).getText().toString());
    }
}
