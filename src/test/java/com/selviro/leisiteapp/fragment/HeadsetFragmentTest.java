/*
 * Checks the headset panel on MainActivity. The first test connects a HeadsetStandIn headset from
 * the saved list and walks through the panel: battery text, light state, volume sent on a key
 * press, battery updates, noise mode with its level bar, and game mode from a touch on the
 * play-mode switch. The second test opens the search screen from the panel's add button with no
 * headset connected. The third expects the app to connect a saved headset on its own when it opens
 * with Address.BLE_CONNECT_MORE set.
 */
package com.selviro.leisiteapp.fragment;

import static com.selviro.leisiteapp.HeadsetTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.TextView;

import com.selviro.leisiteapp.HeadsetTestSupport;
import com.selviro.leisiteapp.R;
import com.selviro.leisiteapp.activity.MainActivity;
import com.selviro.leisiteapp.activity.SearchDeviceActivity;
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
        // this headset keeps its own 0-100 volume: connecting leaves it, the user's change is sent
        assertEquals(50, headset.getVolume());
        // The bar spans 0 to 100, the same scale as the headset, so after a key press the progress
        // must equal the headset's volume.
        assertEquals(100, panel.mViewBinding.sbVolume.getMax());
        // A DPAD_RIGHT key press moves a SeekBar by its key increment as a user change, which
        // setProgress called from code would not be.
        panel.mViewBinding.sbVolume.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        idle();
        assertTrue(panel.mViewBinding.sbVolume.getProgress() > 0);
        assertEquals(panel.mViewBinding.sbVolume.getProgress(), headset.getVolume());
        // The headset reports new battery values of 40 and 35. The box battery text is expected to
        // follow with 40%.
        headset.setBattery(40, 35);
        idle();
        assertEquals("40%", ((TextView) main.findViewById(R.id.tv_box_battery)).getText().toString());

        main.findViewById(R.id.iv_dnoise).performClick();
        idle();
        assertEquals(HeadsetStandIn.VOICE_MODE_NOISE, headset.getVoiceMode());
        // the headset's own noise level comes back to the bar
        assertEquals(10, panel.mViewBinding.noiseSeekbar.getMax());
        assertEquals(5, panel.mViewBinding.noiseSeekbar.getProgress());

        // A single ACTION_DOWN at point (1, 1), using the current uptime as both down time and
        // event time, with no ACTION_UP after it. It must be enough to switch game mode on.
        long now = SystemClock.uptimeMillis();
        panel.mViewBinding.sbPlayMode.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        idle();
        assertEquals(1, headset.getGameMode());
        assertTrue(panel.mViewBinding.sbPlayMode.isSelected());
    }

    @Test
    public void addDeviceOnThePanelOpensTheSearchWithoutAConnection() {
        // Starts from HeadsetTestSupport.reset with no headset placed, so nothing is connected
        // when the add button is pressed.
        HeadsetTestSupport.reset();
        HeadsetTestSupport.grantWithLocationOn(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();

        // Clears intents started while MainActivity opened, so the next one read comes from the
        // add button.
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.tv_add_device3).performClick();
        assertEquals(SearchDeviceActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void savedHeadsetThatTheSystemHasConnectedIsConnectedWhenTheAppOpens() {
        HeadsetStandIn headset = HeadsetTestSupport.place(1);
        // Set before MainActivity is built. Unlike the first test, there is no connectFromList
        // call, so the connection has to come from the app's start-up.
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
