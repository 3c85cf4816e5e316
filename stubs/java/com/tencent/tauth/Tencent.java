// Stand-in for the QQ sign-in SDK (not rebuilt): sign-in entry point; it signs no one in.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.connect.common.Constants;

/**
 * Answers isQQInstalled from the package manager. A sign-in request reports an error to its
 * listener (this stand-in has no sign-in service), and a returning sign-in result is reported
 * as cancelled.
 */
public class Tencent {

    private static final String QQ_PACKAGE = "com.tencent.mobileqq";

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
        final String message = permissionGranted ? "QQ sign-in is not available" : "privacy terms not accepted";
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(new UiError(-1, message, null)));
        return -1;
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != Constants.REQUEST_LOGIN) {
            return false;
        }
        listener.onCancel();
        return true;
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken);
    }

    public String getOpenId() {
        return token.getOpenId();
    }

    public QQToken getQQToken() {
        return token;
    }
}
