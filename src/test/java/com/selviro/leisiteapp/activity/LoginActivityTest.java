/*
 * Drives the sign-in screen under Robolectric. Each test builds LoginActivity or a related screen,
 * clicks views by id, and checks toasts, started intents and the values kept through
 * SharePreferencesUtil. The WeChat tests feed an authorization response straight into
 * WXEntryActivity through answerFromWechat. assertSignedInAs then idles TestEnv until sign-in
 * shows up in preferences, and checks that MainActivity was started and that the stored user_info
 * carries the expected name. Three tests call TestEnv.startServer before building the screen. The
 * test that points Address.WECHAT_HOST at a closed port puts that shared static back in a finally
 * block.
 */
package com.selviro.leisiteapp.activity;

import android.content.Intent;
import android.text.InputType;
import android.widget.EditText;
import android.content.pm.PackageInfo;

import com.google.gson.Gson;
import com.selviro.leisiteapp.R;
import com.selviro.leisiteapp.TestEnv;
import com.selviro.leisiteapp.base.Address;
import com.selviro.leisiteapp.bean.MyUserInfoBean;
import com.selviro.leisiteapp.util.SharePreferencesUtil;
import com.selviro.leisiteapp.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign-in through WeChat and QQ ends on the main screen under that user's name; the policy pages are served. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void wechatAnswerSignsInUnderTheWechatName() throws Exception {
        TestEnv.startServer();
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        // Ticks iv_policy first, as each sign-in test here does, before pressing a sign-in button.
        login.findViewById(R.id.iv_policy).performClick();
        login.findViewById(R.id.login_wechat).performClick();
        // No WeChat package is installed in this test, so the button is expected to toast
        // no_wechat. The sign-in is then driven by handing a code directly to the callback screen.
        assertEquals(login.getString(R.string.no_wechat), ShadowToast.getTextOfLatestToast());

        // WeChat answers with an authorization code
        controller.pause();
        // The login screen stays paused while the callback screen runs, and is resumed only after
        // the callback screen has finished or used up its idle rounds.
        answerFromWechat("wechat-code-1");
        controller.resume();

        // wechat_info is stored as JSON. Its nickname must start with the expected prefix, and it
        // then becomes the name the signed-in user must carry.
        String wechatInfo = SharePreferencesUtil.getInstance().getString(login, "wechat_info");
        String wechatName = new JSONObject(wechatInfo).getString("nickname");
        assertTrue(wechatName.startsWith("微信用户"));
        assertSignedInAs(login, wechatName);

        // the same code again is refused by WeChat: the callback screen closes and the sign-in stays
        assertTrue(answerFromWechat("wechat-code-1").isFinishing());
        // The stored wechat_info string must be unchanged, so the refused code left the first
        // sign-in as it was.
        assertEquals(wechatInfo, SharePreferencesUtil.getInstance().getString(login, "wechat_info"));
    }

    @Test
    public void unreachableWechatClosesTheCallbackScreen() throws Exception {
        // WECHAT_HOST is a static shared by every test in this JVM, so it is saved here and
        // restored in the finally block below.
        String host = Address.WECHAT_HOST;
        int closedPort;
        // Binding port 0 lets the OS pick a free port. Closing the socket at once leaves a port
        // nothing listens on, so the request to WeChat cannot connect.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        Address.WECHAT_HOST = "http://127.0.0.1:" + closedPort + "/";
        try {
            // The only check is that the callback screen closes within answerFromWechat's 40 idle
            // rounds after the failed request.
            assertTrue(answerFromWechat("wechat-code-2").isFinishing());
        } finally {
            Address.WECHAT_HOST = host;
        }
    }

    @Test
    public void passwordShownOnTheResetScreenStaysATextField() {
        ForgetPswActivity reset = Robolectric.buildActivity(ForgetPswActivity.class).setup().get();
        reset.findViewById(R.id.iv_psw).performClick();
        // After the eye icon is clicked, the field must be plain text with the visible-password
        // variation. That is the bitwise OR of the two constants, not the text class alone.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD,
                ((EditText) reset.findViewById(R.id.et_psw)).getInputType());
    }

    @Test
    public void qqSignInSignsInUnderTheQqName() throws Exception {
        TestEnv.startServer();
        // Installs a bare PackageInfo under QQ's package name in the shadow package manager before
        // the login screen is built.
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.iv_policy).performClick();
        login.findViewById(R.id.login_qq).performClick();

        assertSignedInAs(login, "QQ用户");
    }

    @Test
    public void policyPagesAreServed() throws Exception {
        TestEnv.startServer();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Both policy links must start H5Activity with a "link" extra. Each URL is opened
        // directly, and its body, read as UTF-8, must contain an <h1> tag.
        for (int id : new int[]{R.id.tv_privacy_policy, R.id.tv_service_agreement}) {
            login.findViewById(id).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass reads the intent
            // started by its own click.
            Intent page = shadowOf(login).getNextStartedActivity();
            assertEquals(H5Activity.class.getName(), page.getComponent().getClassName());
            try (InputStream in = new URL(page.getStringExtra("link")).openStream()) {
                assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>"));
            }
        }
    }

    // WeChat hands its callback screen an authorization code; the screen is returned once it finishes, or after
    // waiting that long.
    private static WXEntryActivity answerFromWechat(String code) throws InterruptedException {
        // Each call builds a fresh WXEntryActivity, so a repeated code reaches a new callback
        // screen.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        // ERR_OK marks the response as a granted authorization, so the code alone decides the
        // outcome.
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        entry.onResp(resp);
        // Up to 40 TestEnv.idle rounds, stopping early once the screen is finishing. A timeout
        // returns quietly, so callers check isFinishing or the stored state themselves.
        for (int i = 0; i < 40 && !entry.isFinishing(); i++) {
            TestEnv.idle();
        }
        return entry;
    }

    /**
     * Waits up to 40 idle rounds for sp_login_success to become true. It then expects MainActivity
     * as the next started activity, and user_info, parsed by Gson into MyUserInfoBean, to hold the
     * given name. If the flag never turns true, only these later asserts report it.
     */
    private static void assertSignedInAs(LoginActivity login, String name) throws Exception {
        for (int i = 0; i < 40 && !SharePreferencesUtil.getInstance().getBoolean(login, "sp_login_success", false); i++) {
            TestEnv.idle();
        }
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        MyUserInfoBean user = new Gson().fromJson(SharePreferencesUtil.getInstance().getString(login, "user_info"), MyUserInfoBean.class);
        assertEquals(name, user.getUserInfo().getUserName());
    }
}
