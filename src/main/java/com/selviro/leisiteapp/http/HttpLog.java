/*
 * Sends each line from OkHttp's logging interceptor both to LogUtil at error level and to the
 * Logger library at info level.
 */
package com.selviro.leisiteapp.http;

import com.orhanobut.logger.Logger;
import com.selviro.leisiteapp.util.LogUtil;

import okhttp3.logging.HttpLoggingInterceptor;

public class HttpLog implements HttpLoggingInterceptor.Logger {
    @Override
    public void log(String message) {
        LogUtil.e("---请求 ",message);
       Logger.i(message);
    }
}
