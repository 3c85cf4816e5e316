/*
 * Covers two settings, the language picker and the connect-popup switch. Choosing Chinese must
 * restart into MainActivity with the application's first locale set to zh, and choosing it again
 * must start nothing. With the popup switch on, a headset is connected, dropped and reconnected
 * through RCSPController. After that, HeadsetFragment's private popConnectWindow, read by
 * reflection, must be showing the headset's name.
 */
package com.selviro.leisiteapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.widget.TextView;

import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.selviro.leisiteapp.HeadsetTestSupport;
import com.selviro.leisiteapp.R;
import com.selviro.leisiteapp.fragment.HeadsetFragment;
import com.selviro.leisiteapp.weight.PopConnectWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void choosingChineseRestartsOnceThenNotAgain() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        activity.findViewById(R.id.ll_language_switch).performClick();
        String chinese = activity.getString(R.string.language_zh);

        // Calls selectPop's onClick with the label text itself rather than tapping a row in the
        // popup.
        activity.selectPop.onClick(chinese);
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals("zh", RuntimeEnvironment.getApplication().getResources().getConfiguration()
                .getLocales().get(0).getLanguage());

        // The first getNextStartedActivity already consumed the restart intent, so null here means
        // the second pick started nothing new.
        activity.selectPop.onClick(chinese);
        assertNull("the same language restarted the app", shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void connectPopupSwitchShowsTheHeadsetOnConnect() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Turns the option on through the view binding before any headset connects.
        settings.mViewBinding.sbPopupWindow.setChecked(true);
        // the switch moves with an animation
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // The first connection goes through the saved list. The drop and reconnect below happen
        // only after it.
        HeadsetTestSupport.place(1);
        MainActivity main = HeadsetTestSupport.connectFromList();
        // the headset drops out and comes back while the main screen is open
        RCSPController.getInstance().disconnectDevice(RCSPController.getInstance().getUsingDevice());
        HeadsetTestSupport.idle();
        // Reconnects by MAC through the default adapter's remote device, not through the list.
        RCSPController.getInstance().connectDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(HeadsetTestSupport.MAC));
        HeadsetTestSupport.idle();

        HeadsetFragment headset = HeadsetTestSupport.fragment(main, HeadsetFragment.class);
        // popConnectWindow is private, so it is read by reflection. Renaming that field breaks
        // this test.
        Field field = HeadsetFragment.class.getDeclaredField("popConnectWindow");
        field.setAccessible(true);
        PopConnectWindow pop = (PopConnectWindow) field.get(headset);
        assertTrue(pop.isShowing());
        assertEquals(HeadsetTestSupport.NAME, ((TextView) pop.findViewById(R.id.tv_name)).getText().toString());
    }
}
