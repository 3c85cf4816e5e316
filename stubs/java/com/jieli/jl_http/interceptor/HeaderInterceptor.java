/*
 * Replacement for the chip maker's HTTP SDK (not the real SDK): adds the headers every cloud request carries.
 */
package com.jieli.jl_http.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (request.header("Accept") != null) {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder().header("Accept", "application/json").build());
    }
}
