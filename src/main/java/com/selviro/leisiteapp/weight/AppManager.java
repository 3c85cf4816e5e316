/*
 * Keeps one shared stack of live activities so screens can be closed by class, all at once, or all
 * except MainActivity. Owners add and remove their own entries. Each finishing method walks a copy
 * of the stack and removes each activity before finishing it.
 */
package com.selviro.leisiteapp.weight;

import android.app.Activity;

import com.selviro.leisiteapp.activity.MainActivity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Stack of the open activities, kept by BaseActivity.
 */
public class AppManager {

    private static AppManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    public static synchronized AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * Finishes every open activity of the class.
     */
    public void finishActivity(Class<?> cls) {
        // Iterating a copy lets finish remove entries without a ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                finish(activity);
            }
        }
    }

    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activityStack)) {
            finish(activity);
        }
    }

    /**
     * Finishes every activity but MainActivity.
     */
    public void finishAllActivity2() {
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!(activity instanceof MainActivity)) {
                finish(activity);
            }
        }
    }

    private void finish(Activity activity) {
        activityStack.remove(activity);
        // Activities already finishing are not finished again, but their entry is still removed.
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
