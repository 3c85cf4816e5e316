package com.selviro.leisiteapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.selviro.leisiteapp.activity.DeviceListActivity;
import com.selviro.leisiteapp.activity.MainActivity;
import com.selviro.leisiteapp.base.Address;
import com.selviro.leisiteapp.bean.DeviceInfoBean;
import com.selviro.leisiteapp.util.SharePreferencesUtil;
import com.selviro.leisiteapp.weight.ListenerManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.headset.HeadsetStandIn;

/**
 * Test support for the headset screens: a headset stand-in near the phone, saved in the device
 * list, connected the way the app does it (the device list screen) and opened on the main screen.
 */
public final class HeadsetTestSupport {

    /**
     * The same address is saved in the device list and given to the placed headset, so the list
     * finds it.
     */
    public static final String MAC = "C0:11:22:33:44:55";
    public static final String NAME = "Test Buds";

    private HeadsetTestSupport() {
    }

    /**
     * Bluetooth on, a logged-in user, a headset with the given product id placed near the phone and
     * saved in the device list; nothing left over from earlier tests.
     */
    public static HeadsetStandIn place(int pid) {
        // Resetting first clears earlier tests' state before the device is saved.
        reset();
        new SharePreferencesUtil().addDevice(RuntimeEnvironment.getApplication(), new DeviceInfoBean(MAC, NAME, pid));
        return HeadsetStandIn.place(MAC, NAME, pid);
    }

    /** Bluetooth on, a logged-in user, no headset near the phone and nothing left over from earlier tests. */
    public static void reset() {
        // Listeners left by earlier tests' screens are cleared so they are not called.
        ListenerManager.getInstance().setDeviceStateListener(null);
        ListenerManager.getInstance().setDeviceInfoListener(null);
        ListenerManager.getInstance().setEqChangeListener(null);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        HeadsetStandIn.clear();
        // Runs what clearing the headset posted before the flags below are reset, so it cannot set
        // them again afterwards.
        idle();
        Address.BLE_CONNECT = false;
        Address.BLE_CONNECT_MORE = false;
        Address.currentSelectDevice = null;
        try {
            TestEnv.loginAsGuest();
        } catch (Exception e) {
            // A checked failure is rethrown so the test fails at this point.
            throw new AssertionError(e);
        }
    }

    /** The phone's location service on and the given permissions granted. */
    public static void grantWithLocationOn(String... permissions) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(permissions);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /**
     * Opens the device list, which connects the saved headset, taps it and returns the main
     * screen that opens.
     */
    public static MainActivity connectFromList() {
        DeviceListActivity list = Robolectric.buildActivity(DeviceListActivity.class).setup().get();
        idle();
        // Row 0 is the only saved device after place().
        TestEnv.tapRow(list.findViewById(R.id.rv_device_list), 0);
        Intent next = shadowOf(list).getNextStartedActivity();
        // Built from the started intent, so the main screen gets the extras the list screen sent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle();
        return main;
    }

    public static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        // Fails the test when no fragment of that type is attached.
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    public static void idle() {
        // Runs everything posted to the main looper so far.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
