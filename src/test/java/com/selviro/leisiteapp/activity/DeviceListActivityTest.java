/*
 * Covers two paths of the saved-headset list screen. In the first, a long press on a saved row
 * must start no other screen, and confirming the delete popup empties the stored device_list and
 * finishes the screen. In the second, only the location permissions are granted beforehand. The
 * test taps add device, confirms the prompt and refuses every non-location permission asked for.
 * It then expects no search screen to start and a toast asking for Bluetooth.
 */
package com.selviro.leisiteapp.activity;

import static com.selviro.leisiteapp.HeadsetTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentValues;
import android.content.pm.PackageManager;

import androidx.fragment.app.DialogFragment;

import com.selviro.leisiteapp.HeadsetTestSupport;
import com.selviro.leisiteapp.R;
import com.selviro.leisiteapp.TestEnv;
import com.selviro.leisiteapp.util.SharePreferencesUtil;
import com.selviro.leisiteapp.weight.PopReset;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DeviceListActivityTest {

    @Test
    public void longPressOnASavedHeadsetOnlyAsksToDeleteIt() {
        HeadsetTestSupport.place(1);
        DeviceListActivity list = Robolectric.buildActivity(DeviceListActivity.class).setup().get();
        idle();
        // Clearing the intents the screen started while loading means any intent seen after the
        // long press came from that press alone.
        shadowOf(list).clearNextStartedActivities();

        TestEnv.longPressRow(list.findViewById(R.id.rv_device_list), 0);
        idle();
        assertNull(shadowOf(list).getNextStartedActivity());
        // The delete popup is read from the screen's private popReset field and confirmed through
        // its determine button.
        TestEnv.<PopReset>field(list, "popReset").findViewById(R.id.tv_determine).performClick();
        // The stored list reads back as the text "[]", an empty array, rather than the "" default,
        // so the key is still present.
        assertEquals("[]", new SharePreferencesUtil().getString(list, "device_list", ""));
        assertTrue(list.isFinishing());
    }

    @Test
    public void searchIsNotOpenedWhenTheBluetoothPermissionsAreRefused() {
        HeadsetTestSupport.reset();
        HeadsetTestSupport.grantWithLocationOn(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        DeviceListActivity list = Robolectric.buildActivity(DeviceListActivity.class).setup().get();
        idle();
        shadowOf(list).clearNextStartedActivities();

        list.findViewById(R.id.tv_add_device).performClick();
        idle();
        // The prompt dialog is found under the ContentValues.TAG tag; its OK button is what leads
        // to the permission request.
        DialogFragment prompt = (DialogFragment) list.getSupportFragmentManager().findFragmentByTag(ContentValues.TAG);
        prompt.getDialog().findViewById(R.id.tv_ok).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(list).getLastRequestedPermission();
        // Consumes any intent started while the permissions were requested, so the final null
        // check sees only what follows the answers.
        shadowOf(list).getNextStartedActivity();
        List<String> asked = Arrays.asList(request.requestedPermissions);
        int[] answers = new int[asked.size()];
        // Each requested permission is answered by its name: any containing "LOCATION" is granted
        // and every other one is denied.
        for (int i = 0; i < answers.length; i++) {
            answers[i] = asked.get(i).contains("LOCATION") ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        list.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, answers);
        idle();

        assertNull(shadowOf(list).getNextStartedActivity());
        assertEquals(list.getString(R.string.please_enabled_bluetooth), ShadowToast.getTextOfLatestToast());
    }
}
