/*
 * Shows toasts through Application.getAppContext, so callers need no activity. The int overloads
 * take a string resource id and the String ones show text as given.
 */
package com.selviro.leisiteapp.util;

import android.widget.Toast;

import com.selviro.leisiteapp.Application;

/**
 * Toasts shown with the application context.
 */
public class ToastUtil {

    public static void showShort(String msg) {
        Toast.makeText(Application.getAppContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(int resId) {
        Toast.makeText(Application.getAppContext(), resId, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(String msg) {
        Toast.makeText(Application.getAppContext(), msg, Toast.LENGTH_LONG).show();
    }

    public static void showLong(int resId) {
        Toast.makeText(Application.getAppContext(), resId, Toast.LENGTH_LONG).show();
    }
}
