/*
 * Replacement for the chip maker's HTTP SDK (not the real SDK): runs work on the main thread.
 */
package com.jieli.jl_http.util;

import android.os.Handler;
import android.os.Looper;

public class HandlerUtil {

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }
}
