// Stand-in for the QQ sign-in SDK (not rebuilt): sign-in entry point; it signs in a stand-in QQ user.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.connect.common.Constants;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Answers isQQInstalled from the package manager. A sign-in request, once the privacy terms are
 * accepted, signs in the stand-in QQ user: its listener gets what QQ hands back (ret, openid,
 * access_token, expires_in). A returning sign-in result is reported as cancelled.
 */
public class Tencent {

    private static final String QQ_PACKAGE = "com.tencent.mobileqq";
    // The stand-in QQ user and the token of its sign-in.
    private static final String USER_OPENID = "qq-stand-in-user";
    private static final String USER_TOKEN = "qq-stand-in-token";
    private static final String USER_NICKNAME = "QQ用户";

    private static boolean permissionGranted;

    private final QQToken token;

    private Tencent(String appId) {
        token = new QQToken(appId);
    }

    /** Records whether the user agreed to the privacy terms before the SDK is used. */
    public static void setIsPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public boolean isQQInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public int login(Activity activity, String scope, final IUiListener listener) {
        if (!permissionGranted) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onError(new UiError(-1, "privacy terms not accepted", null)));
            return -1;
        }
        Map<String, Object> signedIn = new HashMap<>();
        signedIn.put("ret", 0);
        signedIn.put("openid", USER_OPENID);
        signedIn.put("access_token", USER_TOKEN);
        signedIn.put("expires_in", "7776000");
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(new JSONObject(signedIn)));
        return 0;
    }

    /** Nickname of the user this token signed in, or null when it signed in no one. */
    public static String nicknameOf(QQToken token) {
        return USER_OPENID.equals(token.getOpenId()) && USER_TOKEN.equals(token.getAccessToken()) ? USER_NICKNAME : null;
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != Constants.REQUEST_LOGIN) {
            return false;
        }
        // Every result comes as a cancel; the QQ SDK passes the returned data to onComplete,
        // onError or onCancel.
        listener.onCancel();
        return true;
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        // expiresIn is ignored, unlike the QQ SDK, which sets the token's expiry.
        token.setAccessToken(accessToken);
    }

    public String getOpenId() {
        return token.getOpenId();
    }

    public QQToken getQQToken() {
        return token;
    }
}
