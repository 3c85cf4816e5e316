/*
 * Clicks the avatar row of PersonalInformationActivity, answers the permission request it raises
 * by denying every requested permission, and expects the enable_storage toast.
 */
package com.selviro.leisiteapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.os.Looper;

import com.selviro.leisiteapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PersonalInformationActivityTest {

    @Test
    public void deniedStoragePermissionAsksTheUserToEnableIt() {
        PersonalInformationActivity activity = Robolectric.buildActivity(PersonalInformationActivity.class).setup().get();

        activity.findViewById(R.id.ll_avtor).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull("the storage permissions were not asked for", request);
        // One PERMISSION_DENIED per requested permission. The array is sized from the request, so
        // the result array matches it in length whatever the activity asks for.
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        // Runs queued main-looper work, so a toast posted by the result handler is shown before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(activity.getString(R.string.enable_storage), ShadowToast.getTextOfLatestToast());
    }
}
