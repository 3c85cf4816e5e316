package com.selviro.leisiteapp.fragment;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selviro.leisiteapp.R;
import com.selviro.leisiteapp.TestEnv;
import com.selviro.leisiteapp.activity.MainActivity;
import com.selviro.leisiteapp.weight.PopReset;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab checks for an app update against this app's own version and offers the newer one. */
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
}
