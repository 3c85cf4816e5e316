package com.selviro.leisiteapp.activity;

import com.selviro.leisiteapp.R;
import com.selviro.leisiteapp.TestEnv;
import com.selviro.leisiteapp.util.SharePreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** WeChat sign-in: without the app the user is told so; the profile WeChat hands back logs the user in on return. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void wechatProfileLogsInOnReturn() throws Exception {
        TestEnv.startServer();
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        login.findViewById(R.id.iv_policy).performClick();
        login.findViewById(R.id.login_wechat).performClick();
        assertEquals(login.getString(R.string.no_wechat), ShadowToast.getTextOfLatestToast());

        // what wxapi.WXEntryActivity keeps after WeChat answers
        SharePreferencesUtil.getInstance().putString(login, "wechat_info",
                "{\"nickname\":\"Wei\",\"headimgurl\":\"\",\"openid\":\"wx-openid-1\"}");
        controller.pause().resume();
        for (int i = 0; i < 40 && !SharePreferencesUtil.getInstance().getBoolean(login, "sp_login_success", false); i++) {
            TestEnv.idle();
        }
        assertTrue(SharePreferencesUtil.getInstance().getBoolean(login, "sp_login_success", false));
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
