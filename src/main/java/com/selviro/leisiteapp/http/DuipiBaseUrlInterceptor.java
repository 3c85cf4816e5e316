/*
 * Forwards each outgoing request with its content unchanged: whether or not
 * Application.userLoginToken is set, it sends a rebuilt copy of the original request down the
 * chain. Any exception thrown further down is logged under the "netlog" tag and then rethrown, so
 * callers still see the failure.
 */
package com.selviro.leisiteapp.http;

import android.text.TextUtils;

import com.selviro.leisiteapp.Application;
import com.selviro.leisiteapp.util.LogUtil;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class DuipiBaseUrlInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = null;
        if (TextUtils.isEmpty(Application.userLoginToken)) {
            request = chain.request().newBuilder()
                    .build();
        } else {
            // With a token present, the URL is copied through its own builder with nothing added,
            // so the request keeps its original address.
            HttpUrl.Builder httpBuilder = chain.request().url().newBuilder();
            request = chain.request()
                    .newBuilder()
                    .url(httpBuilder.build())
                    .build();
        }

        try {
            // Any exception from the chain is logged and passed on to the caller.
            return chain.proceed(request);
        } catch (Exception e){
            LogUtil.e("netlog","没网异常捕获 "+e.getMessage());
            throw e;
        }

    }
}
