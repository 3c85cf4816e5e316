/*
 * Replacement for the chip maker's Bluetooth SDK (not the real SDK): the SDK's log.
 */
package com.jieli.bluetooth.utils;

import android.util.Log;

public class JL_Log {

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
