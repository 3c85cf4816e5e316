package com.selviro.leisiteapp.fragment;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selviro.leisiteapp.HeadsetTestSupport;
import com.selviro.leisiteapp.R;
import com.selviro.leisiteapp.TestEnv;
import com.selviro.leisiteapp.activity.MainActivity;
import com.selviro.leisiteapp.base.Constant;
import com.selviro.leisiteapp.weight.PopReset;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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
        MineFragment mine = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) mine = (MineFragment) f;
        }
        Field field = MineFragment.class.getDeclaredField("popReset");
        field.setAccessible(true);
        PopReset pop = (PopReset) field.get(mine);
        assertEquals(main.getString(R.string.app_upgrade), ((TextView) pop.findViewById(R.id.tv_title)).getText().toString());

        pop.findViewById(R.id.tv_determine).performClick();
        Intent market = shadowOf(main).getNextStartedActivity();
        assertEquals("market://details?id=com.selviro.leisiteapp", market.getDataString());
    }

    @Test
    public void connectedHeadsetGetsTheNewerFirmwareDownloaded() throws Exception {
        File firmware = new File(Constant.OTA_FILE_PATH);
        firmware.delete();
        HeadsetTestSupport.place(1);
        MainActivity main = HeadsetTestSupport.connectFromList();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.findViewById(R.id.ll_mine).performClick();
        for (int i = 0; i < 40 && firmware.length() == 0; i++) {
            TestEnv.idle();
        }
        TextView version = main.findViewById(R.id.tv_ota_version);
        assertTrue(version.getText().toString().contains(main.getString(R.string.new_version)));
        assertEquals(4096, firmware.length());
    }
}
