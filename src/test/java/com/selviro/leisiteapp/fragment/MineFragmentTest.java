/*
 * Reads the PopReset dialog and version text the Mine tab shows, after logging in as a guest or
 * connecting a saved headset. The app test expects the upgrade offer to open the market page for
 * the app's package. After a declined logout prompt, a repeated offer must still open the market.
 * The firmware test waits for the firmware file and runs the OTA screen. It then checks that the
 * headset reports the new version and, after reconnecting through openMineTab, that no newer one
 * is offered.
 */
package com.selviro.leisiteapp.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.selviro.leisiteapp.BuildConfig;
import com.selviro.leisiteapp.HeadsetTestSupport;
import com.selviro.leisiteapp.R;
import com.selviro.leisiteapp.TestEnv;
import com.selviro.leisiteapp.activity.MainActivity;
import com.selviro.leisiteapp.activity.OTAActivity;
import com.selviro.leisiteapp.base.Constant;
import com.selviro.leisiteapp.weight.PopReset;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;

import standin.headset.HeadsetStandIn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab checks for app and firmware updates. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @Test
    public void mineTabOffersTheNewerAppVersion() throws Exception {
        TestEnv.loginAsGuest();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_mine).performClick();
        TestEnv.idle();
        MineFragment mine = HeadsetTestSupport.fragment(main, MineFragment.class);
        // popReset is private, so it is read through TestEnv.field. Its title must be the
        // app_upgrade string.
        PopReset pop = TestEnv.field(mine, "popReset");
        assertEquals(main.getString(R.string.app_upgrade), ((TextView) pop.findViewById(R.id.tv_title)).getText().toString());

        pop.findViewById(R.id.tv_determine).performClick();
        Intent market = shadowOf(main).getNextStartedActivity();
        assertEquals("market://details?id=com.selviro.leisiteapp", market.getDataString());

        // the logout prompt, declined, leaves its action on the popup; a later upgrade offer does not log out
        main.findViewById(R.id.ll_logout).performClick();
        // Dismissing the popup declines the logout prompt without confirming it.
        pop.dismiss();
        // Calls the presenter's update check again with the current VERSION_CODE. The popup's
        // confirm must still open the market and must not act on the logout.
        mine.getPresenter().postCommonAppUpdate(String.valueOf(BuildConfig.VERSION_CODE));
        TestEnv.idle();
        pop.findViewById(R.id.tv_determine).performClick();
        TestEnv.idle();
        market = shadowOf(main).getNextStartedActivity();
        assertEquals("market://details?id=com.selviro.leisiteapp", market.getDataString());
    }

    @Test
    public void newerFirmwareIsOfferedUntilTheHeadsetRunsIt() throws Exception {
        HeadsetStandIn headset = HeadsetTestSupport.place(1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = openMineTab();
        TextView version = main.findViewById(R.id.tv_ota_version);
        // The headset is on V_0.1.0, and the offer follows in full-width brackets: the new_version
        // label and V_0.1.3.
        assertEquals("V_0.1.0（" + main.getString(R.string.new_version) + "V_0.1.3）", version.getText().toString());
        // openMineTab waited for this file, and it must be exactly 4096 bytes.
        assertEquals(4096, new File(Constant.OTA_FILE_PATH).length());

        main.findViewById(R.id.ll_ota).performClick();
        OTAActivity ota = Robolectric.buildActivity(OTAActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ota.findViewById(R.id.rl_upgrade).performClick();
        // Advances the main looper by 600 ms so delayed upgrade steps run, then TestEnv.idle
        // drains the rest.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        TestEnv.idle();
        assertEquals("V_0.1.3", headset.getVersionName());

        // reconnected after its restart, the headset runs the newest firmware
        main = openMineTab();
        // Only the bare version: with the headset on V_0.1.3, no new-version suffix may follow.
        assertEquals("V_0.1.3", ((TextView) main.findViewById(R.id.tv_ota_version)).getText().toString());
    }

    // Connects the saved headset from the list and opens the Mine tab, which downloads the firmware.
    private static MainActivity openMineTab() throws Exception {
        File firmware = new File(Constant.OTA_FILE_PATH);
        // Deleted first, so the length loop below waits for this run's download and not a file
        // left by an earlier test.
        firmware.delete();
        // Constant keeps the cache folder of the first app this test JVM started; a later test's app lacks it
        firmware.getParentFile().mkdirs();
        MainActivity main = HeadsetTestSupport.connectFromList();
        main.findViewById(R.id.ll_mine).performClick();
        // Up to 40 idle rounds, stopping once the file has any bytes. A timeout is not reported
        // here; the callers' assertions catch it.
        for (int i = 0; i < 40 && firmware.length() == 0; i++) {
            TestEnv.idle();
        }
        return main;
    }
}
