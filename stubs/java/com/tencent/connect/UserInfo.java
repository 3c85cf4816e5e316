// Stand-in for the QQ sign-in SDK (not rebuilt): the user profile request.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Answers the profile (ret, nickname) of the user the token signed in; a token of no sign-in gets an error.
 */
public class UserInfo {

    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(final IUiListener listener) {
        // Answered without a network request, unlike the QQ SDK.
        String nickname = Tencent.nicknameOf(token);
        Handler main = new Handler(Looper.getMainLooper());
        if (nickname == null) {
            main.post(() -> listener.onError(new UiError(100030, "token is not signed in", null)));
            return;
        }
        Map<String, Object> profile = new HashMap<>();
        profile.put("ret", 0);
        profile.put("nickname", nickname);
        main.post(() -> listener.onComplete(new JSONObject(profile)));
    }
}
