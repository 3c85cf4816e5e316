/*
 * Replacement for the chip maker's HTTP SDK (not the real SDK): keeps the net radio session. It remembers the
 * token (and who logged in) from each login answer, sends it as header "token" on the other net
 * radio requests, and when the cloud answers 401 (token expired) logs in again with the remembered
 * user and repeats the request once. With a context the session is kept in its preferences.
 */
package com.jieli.jl_http.interceptor;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.jieli.jl_http.util.Constant;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RefreshTokenInterceptor implements Interceptor {

    private static final String LOGIN_PATH = "login"; // JL_HttpApi.loginNetRadioServer

    private final SharedPreferences preferences;
    private volatile String token;
    private volatile FormBody login; // the fields of the last login

    public RefreshTokenInterceptor(Context context) {
        preferences = context == null ? null : context.getSharedPreferences("jl_http_net_radio", Context.MODE_PRIVATE);
        if (preferences != null) {
            token = preferences.getString("token", null);
            String userId = preferences.getString("userId", null);
            if (userId != null) {
                login = new FormBody.Builder()
                        .add("userId", userId)
                        .add("terminal", preferences.getString("terminal", ""))
                        .add("platform", preferences.getString("platform", ""))
                        .build();
            }
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String url = request.url().toString();
        String radio = HttpUrl.get(Constant.BASE_URL_JL_NET_RADIO).toString();
        if (!url.startsWith(radio)) {
            return chain.proceed(request);
        }
        if (url.startsWith(radio + LOGIN_PATH)) {
            Response response = chain.proceed(request);
            if (request.body() instanceof FormBody) {
                remember((FormBody) request.body(), response);
            }
            return response;
        }
        Response response = chain.proceed(withToken(request));
        if (response.code() != 401 || login == null) {
            return response;
        }
        response.close();
        Response relogin = chain.proceed(new Request.Builder().url(radio + LOGIN_PATH).post(login).build());
        remember(login, relogin);
        relogin.close();
        return chain.proceed(withToken(request));
    }

    private Request withToken(Request request) {
        return token == null ? request : request.newBuilder().header("token", token).build();
    }

    // Takes the token from a successful login answer {code, data: {token}}
    private synchronized void remember(FormBody form, Response response) throws IOException {
        if (!response.isSuccessful()) {
            return;
        }
        String newToken;
        try {
            JsonElement data = JsonParser.parseString(response.peekBody(64 * 1024).string()).getAsJsonObject().get("data");
            newToken = data.getAsJsonObject().get("token").getAsString();
        } catch (RuntimeException e) {
            return;
        }
        token = newToken;
        login = form;
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit().putString("token", token);
            for (int i = 0; i < form.size(); i++) {
                editor.putString(form.name(i), form.value(i));
            }
            editor.apply();
        }
    }
}
