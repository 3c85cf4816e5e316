// Replacement for AndroidAutoSize (not the real library): sets each activity's density from the design width.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;

import me.jessyan.autosize.utils.ScreenUtils;

/**
 * Watches every activity of the app: when it is created and started, the adapt listener is
 * told, then the density becomes screen width / design width, so 1 design dp spans the same
 * share of the screen on every device.
 */
public final class AutoSize {

    public static void initCompatMultiProcess(Context context) {
        Application app = (Application) context.getApplicationContext();
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        if (config.getScreenWidth() == 0) {
            config.setScreenWidth(ScreenUtils.getScreenSize(app)[0]);
        }
        final DisplayMetrics system = app.getResources().getDisplayMetrics();
        // Font scale relative to density, taken before any activity is adapted.
        final float fontRatio = system.scaledDensity / system.density;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                adapt(activity, fontRatio);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                adapt(activity, fontRatio);
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    private static void adapt(Activity activity, float fontRatio) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        onAdaptListener listener = config.getOnAdaptListener();
        if (listener != null) {
            listener.onAdaptBefore(activity, activity);
        }
        if (config.getDesignWidthInDp() > 0 && config.getScreenWidth() > 0) {
            float density = (float) config.getScreenWidth() / config.getDesignWidthInDp();
            // Only the activity's metrics change; AndroidAutoSize also sets the Application's.
            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            metrics.density = density;
            metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
            metrics.scaledDensity = density * fontRatio;
        }
        if (listener != null) {
            listener.onAdaptAfter(activity, activity);
        }
    }
}
