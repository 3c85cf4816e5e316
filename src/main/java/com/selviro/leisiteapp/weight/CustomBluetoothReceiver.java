/*
 * Receives broadcasts but does nothing in onReceive, so every intent is ignored.
 */
package com.selviro.leisiteapp.weight;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CustomBluetoothReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
