// Replacement for XXPermissions (not the real library): runtime permission checks and requests.
package com.hjq.permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * with(activity).permission(...).request(listener): answers at once when everything is already
 * granted, otherwise asks the system through the activity's result registry and answers with
 * the user's choice.
 */
public final class XXPermissions {

    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private final ComponentActivity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(ComponentActivity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(ComponentActivity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    /** True when every given permission is granted. */
    public static boolean hasPermission(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void request(final OnPermission callback) {
        final String[] asked = permissions.toArray(new String[0]);
        if (hasPermission(activity, asked)) {
            callback.hasPermission(new ArrayList<>(permissions), true);
            return;
        }
        // Registered without a lifecycle, so it works at any time; removed after its answer.
        final List<ActivityResultLauncher<String[]>> registered = new ArrayList<>(1);
        ActivityResultLauncher<String[]> launcher = activity.getActivityResultRegistry().register(
                "XXPermissions#" + NEXT_KEY.getAndIncrement(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                result -> {
                    registered.get(0).unregister();
                    answer(asked, result, callback);
                });
        registered.add(launcher);
        launcher.launch(asked);
    }

    private void answer(String[] asked, Map<String, Boolean> result, OnPermission callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : asked) {
            // A cancelled request leaves the map empty: everything counts as denied.
            if (Boolean.TRUE.equals(result.get(permission))) {
                granted.add(permission);
            } else {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            callback.hasPermission(granted, true);
            return;
        }
        if (!granted.isEmpty()) {
            callback.hasPermission(granted, false);
        }
        // No rationale after a denial means the system will not ask again.
        boolean never = false;
        for (String permission : denied) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                never = true;
                break;
            }
        }
        callback.noPermission(denied, never);
    }
}
