/*
 * Sends OkHttp's HTTP log lines to Android logcat under the tag OkHttp. A switch and a level held
 * in static fields gate the output. Because both fields are static, setLog and setLogLevel act on
 * every instance at once, and log reads them again for each message.
 */
package com.jieli.jl_http.interceptor;

import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;

public class OkHttpLogging implements HttpLoggingInterceptor.Logger {

    private static String TAG = "OkHttp";

    /**
     * Starts false, so nothing is printed until setLog(true) is called.
     */
    private static boolean isLog = false;//是否打印
    private static int logLevel = 1; //日志输出等级: 0 debug, 1 info, 2 warn, 3 error


    public static boolean isIsLog() {
        return isLog;
    }

    public static void setLog(boolean isLog) {
        OkHttpLogging.isLog = isLog;
    }

    public static int getLogLevel() {
        return logLevel;
    }

    public static void setLogLevel(int logLevel) {
        OkHttpLogging.logLevel = logLevel;
    }

    @Override
    public void log(String message) {
        if (isLog) printLog(logLevel, message);
    }

    /**
     * A level outside 0 to 3, such as -1 or 4, falls to the default branch and prints at info, so
     * a bad setLogLevel value still prints.
     */
    private void printLog(int level, String msg) {
        switch (level) {
            case 0:
                Log.d(TAG, msg);
                break;
            case 1:
                Log.i(TAG, msg);
                break;
            case 2:
                Log.w(TAG, msg);
                break;
            case 3:
                Log.e(TAG, msg);
                break;
            default:
                Log.i(TAG, msg);
        }
    }
}
