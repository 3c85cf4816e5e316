package com.selviro.leisiteapp.fragment;

import static com.selviro.leisiteapp.HeadsetTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.selviro.leisiteapp.HeadsetTestSupport;
import com.selviro.leisiteapp.R;
import com.selviro.leisiteapp.activity.MainActivity;
import com.selviro.leisiteapp.base.Address;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.headset.HeadsetStandIn;

@RunWith(RobolectricTestRunner.class)
public class HeadsetFragmentTest {

    @Test
    public void connectingFromTheSavedListFillsThePanelAndModesReachTheHeadset() {
        HeadsetStandIn headset = HeadsetTestSupport.place(1);
        MainActivity main = HeadsetTestSupport.connectFromList();
        HeadsetFragment panel = HeadsetTestSupport.fragment(main, HeadsetFragment.class);

        assertTrue(Address.BLE_CONNECT);
        assertEquals(HeadsetTestSupport.NAME, Address.currentSelectDevice.getName());
        assertEquals("90%", ((TextView) main.findViewById(R.id.tv_box_battery)).getText().toString());
        // the headset's light is on
        assertTrue(panel.mViewBinding.sbLightControl.isSelected());
        headset.setBattery(40, 35);
        idle();
        assertEquals("40%", ((TextView) main.findViewById(R.id.tv_box_battery)).getText().toString());

        main.findViewById(R.id.iv_dnoise).performClick();
        idle();
        assertEquals(HeadsetStandIn.VOICE_MODE_NOISE, headset.getVoiceMode());
        // the headset's own noise level comes back to the bar
        assertEquals(10, panel.mViewBinding.noiseSeekbar.getMax());
        assertEquals(5, panel.mViewBinding.noiseSeekbar.getProgress());

        long now = SystemClock.uptimeMillis();
        panel.mViewBinding.sbPlayMode.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        idle();
        assertEquals(1, headset.getGameMode());
        assertTrue(panel.mViewBinding.sbPlayMode.isSelected());
    }

    @Test
    public void savedHeadsetThatTheSystemHasConnectedIsConnectedWhenTheAppOpens() {
        HeadsetStandIn headset = HeadsetTestSupport.place(1);
        Address.BLE_CONNECT_MORE = true;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();

        assertTrue(Address.BLE_CONNECT);
        assertEquals("90%", ((TextView) main.findViewById(R.id.tv_box_battery)).getText().toString());
        main.findViewById(R.id.iv_dnoise).performClick();
        idle();
        assertEquals(HeadsetStandIn.VOICE_MODE_NOISE, headset.getVoiceMode());
    }
}
