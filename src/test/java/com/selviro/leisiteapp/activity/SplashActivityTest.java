/*
 * Checks where SplashActivity sends the user: MainActivity when sp_login_success is saved as true,
 * LoginActivity when it is false. In both cases the splash screen must already be finishing after
 * setup.
 */
package com.selviro.leisiteapp.activity;

import android.content.Intent;

import com.selviro.leisiteapp.util.SharePreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Writes the flag before the activity is built, because the choice is made by the end of
     * setup. It asserts the activity is finishing and returns the intent it started.
     */
    private Intent next(boolean loggedIn) {
        SharePreferencesUtil.getInstance().putBoolean(RuntimeEnvironment.getApplication(), "sp_login_success", loggedIn);
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void keptLoginOpensMain() {
        assertEquals(MainActivity.class.getName(), next(true).getComponent().getClassName());
    }

    @Test
    public void noLoginOpensLogin() {
        assertEquals(LoginActivity.class.getName(), next(false).getComponent().getClassName());
    }
}
