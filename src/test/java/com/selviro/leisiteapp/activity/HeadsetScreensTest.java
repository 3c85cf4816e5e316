/*
 * Each test places a headset with HeadsetTestSupport.place and connects through the saved device
 * list. It then opens one screen reached from the headset panel and drives it through its views or
 * the popup callbacks that screen exposes. Results are read back from the headset object, from
 * settings stored through SharePreferencesUtil, and from static state such as Address and
 * Constant. The looper is idled after each action so the connection's replies reach the screen
 * before anything is checked.
 */
package com.selviro.leisiteapp.activity;

import static com.selviro.leisiteapp.HeadsetTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.media.AudioManager;
import android.os.Looper;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.jieli.bluetooth.bean.device.eq.EqInfo;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.selviro.leisiteapp.HeadsetTestSupport;
import com.selviro.leisiteapp.R;
import com.selviro.leisiteapp.TestEnv;
import com.selviro.leisiteapp.bean.DeviceInfoBean;
import com.selviro.leisiteapp.weight.MediaPlayUtils;
import com.selviro.leisiteapp.base.Address;
import com.selviro.leisiteapp.base.Constant;
import com.selviro.leisiteapp.util.SharePreferencesUtil;
import com.selviro.leisiteapp.weight.PopHeadphontControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import standin.headset.HeadsetStandIn;

/** Headset jobs on the screens opened from the headset panel, after connecting from the saved list. */
@RunWith(RobolectricTestRunner.class)
public class HeadsetScreensTest {

    /**
     * Double-click is changed to function 4 and then checked on the headset with keyFunction(1,
     * 2). The other key read with keyFunction(1, 1) must keep its value 5, so only the chosen key
     * changes.
     */
    @Test
    public void settingAKeyChangesItOnTheHeadset() {
        HeadsetStandIn headset = HeadsetTestSupport.place(1);
        HeadsetTestSupport.connectFromList();
        HeadphoneControlActivity activity = Robolectric.buildActivity(HeadphoneControlActivity.class).setup().get();
        // the left earbud's keys as the headset reported them
        assertEquals("播放/暂停", ((TextView) activity.findViewById(R.id.tv_click)).getText().toString());

        activity.findViewById(R.id.ll_double_click).performClick();
        // The chosen function code lives in the popup's static field, so it is set before the
        // screen's callback is invoked with the matching label.
        PopHeadphontControl.function = 4;
        activity.onPopClick.onClick("下一首");
        idle();

        assertEquals(4, headset.keyFunction(1, 2));
        assertEquals(5, headset.keyFunction(1, 1));
    }

    /**
     * A valid name must reach both the headset and the saved entry for its MAC. A longer one must
     * leave the headset and Address.currentSelectDevice unchanged and raise a toast that mentions
     * a status.
     */
    @Test
    public void renameReachesTheHeadsetAndTheSavedListButATooLongNameIsRefused() {
        HeadsetStandIn headset = HeadsetTestSupport.place(1);
        HeadsetTestSupport.connectFromList();
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        activity.findViewById(R.id.ll_edit_device_name).performClick();

        activity.onPopClick.onClick("New Buds");
        idle();
        assertEquals("New Buds", headset.getName());
        assertEquals("New Buds", new SharePreferencesUtil().getDevice(activity, HeadsetTestSupport.MAC).getName());

        // This name is 35 characters against 8 for "New Buds"; the headset is expected to refuse
        // it.
        activity.onPopClick.onClick("A name far too long for the headset");
        idle();
        assertEquals("New Buds", headset.getName());
        assertEquals("New Buds", Address.currentSelectDevice.getName());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("status"));
    }

    @Test
    public void restoringDefaultsResetsTheHeadsetAndForgetsIt() {
        HeadsetStandIn headset = HeadsetTestSupport.place(1);
        HeadsetTestSupport.connectFromList();
        RCSPController rcsp = RCSPController.getInstance();
        // EQ mode 3 is set first, with no callback, so the reset can be seen bringing the headset
        // back to mode 0. The idle lets the headset apply it before the reset screen opens.
        rcsp.configEqInfo(rcsp.getUsingDevice(), new EqInfo(3, new byte[10]), null);
        idle();
        ResetActivity activity = Robolectric.buildActivity(ResetActivity.class).setup().get();

        activity.findViewById(R.id.ll_restore_default_settings).performClick();
        activity.popReset.findViewById(R.id.tv_determine).performClick();
        idle();

        assertEquals(0, headset.getEqMode());
        assertFalse(headset.isConnected());
        assertFalse(Address.BLE_CONNECT);
        // The "x" default would come back if the key were gone, so reading "" shows the saved list
        // was written as an empty string.
        assertEquals("", new SharePreferencesUtil().getString(activity, "device_list", "x"));
    }

    @Test
    public void findPlaysTheSoundOnlyWhileConnected() throws Exception {
        // Registers the raw opening sound with the shadow media player as 500 ms long with no
        // preparation delay, so the player can load it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.selviro.leisiteapp/" + R.raw.opening), new ShadowMediaPlayer.MediaInfo(500, 0));
        // isPlay is private, so it is read by reflection on the MediaPlayUtils singleton to see
        // whether playback is on.
        Field playing = MediaPlayUtils.class.getDeclaredField("isPlay");
        playing.setAccessible(true);
        HeadsetTestSupport.place(1);
        HeadsetTestSupport.connectFromList();
        FindHeadsetActivity activity = Robolectric.buildActivity(FindHeadsetActivity.class).setup().get();
        // the sound plays through the audio service of the app that utilcode holds
        AudioManager audio = Utils.getApp().getSystemService(AudioManager.class);
        // Volume 4 stands for the phone's own level. The checks below expect playing to raise the
        // stream to its maximum and stopping to restore 4.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 4, 0);

        activity.findViewById(R.id.iv_play).performClick();
        idle();
        // Each tap made before an answer opens its own warning popup, so the first one and the
        // latest one are kept apart.
        PopupWindow first = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // tapped again before answering: both warnings are confirmed
        activity.findViewById(R.id.iv_play).performClick();
        idle();
        PopupWindow warning = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        first.getContentView().findViewById(R.id.tv_determine).performClick();
        // One second of looper time between the confirmations lets delayed work posted by the
        // first confirmation run before the second is answered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        warning.getContentView().findViewById(R.id.tv_determine).performClick();
        // the switch moves with an animation
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.mViewBinding.sbPlay.isChecked());
        assertTrue(activity.mViewBinding.ivPlay.isSelected());
        assertTrue(playing.getBoolean(MediaPlayUtils.getInstance()));
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // A third tap while playing stops the sound with no warning, which clears the selected
        // icon and the isPlay flag.
        activity.findViewById(R.id.iv_play).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(activity.mViewBinding.ivPlay.isSelected());
        assertFalse(playing.getBoolean(MediaPlayUtils.getInstance()));
        // the phone's own volume is back
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // Once the controller disconnects, a tap must neither warn nor play. The latest popup is
        // still the second warning and the play icon stays unselected.
        RCSPController.getInstance().disconnectDevice(RCSPController.getInstance().getUsingDevice());
        idle();
        activity.findViewById(R.id.iv_play).performClick();
        idle();
        // no alarm warning this time
        assertSame(warning, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        assertFalse(activity.mViewBinding.ivPlay.isSelected());
    }

    /**
     * The saved headset is first given an older position. The first screen is left before any fix
     * arrives, and its location client must be stopped when the screen is destroyed. The second
     * screen opens with a last-known GPS fix. Once myLocation is set, the stored latitude must be
     * "31.2" and the map must hold exactly one marker.
     */
    @Test
    public void findMarksTheHeadsetOnceWhereThePhoneIsAndStopsLocatingWhenLeft() {
        HeadsetTestSupport.place(1);
        HeadsetTestSupport.connectFromList();
        Application app = RuntimeEnvironment.getApplication();
        // the headset was last seen elsewhere
        DeviceInfoBean saved = new SharePreferencesUtil().getDevice(app, HeadsetTestSupport.MAC);
        saved.setLatitude("30.5");
        saved.setLongitude("120.5");
        new SharePreferencesUtil().addDevice(app, saved);
        HeadsetTestSupport.grantWithLocationOn(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = app.getSystemService(LocationManager.class);

        // left while still waiting for a fix
        ActivityController<FindHeadsetActivity> left = Robolectric.buildActivity(FindHeadsetActivity.class).setup();
        idle();
        assertTrue(left.get().mLocationClient.isStarted());
        // Pause, stop and destroy run in lifecycle order; the check right after shows the client
        // is no longer running.
        left.pause().stop().destroy();
        assertFalse(left.get().mLocationClient.isStarted());

        // the phone's position is known when the screen opens again
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.2);
        fix.setLongitude(121.4);
        // The fix is stamped with the current time and registered as the GPS provider's last known
        // location, which the reopened screen picks up.
        fix.setTime(System.currentTimeMillis());
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        FindHeadsetActivity activity = Robolectric.buildActivity(FindHeadsetActivity.class).setup().get();
        // the fix goes out once its street address has been looked up
        for (int i = 0; i < 40 && TestEnv.field(activity, "myLocation") == null; i++) {
            idle();
        }
        assertEquals("31.2", new SharePreferencesUtil().getDevice(app, HeadsetTestSupport.MAC).getLatitude());
        // The markers list is private inside the screen's map object, so it is reached through two
        // reflective lookups. A size of 1 shows the headset was marked once.
        List<?> markers = TestEnv.field(TestEnv.field(activity, "mBaiduMap"), "markers");
        assertEquals(1, markers.size());
    }

    @Test
    public void otaSendsTheFirmwareAndTheHeadsetComesBackWithTheNewVersion() throws Exception {
        HeadsetStandIn headset = HeadsetTestSupport.place(1);
        HeadsetTestSupport.connectFromList();
        // A 3000-byte image filled with 0x5A, whose first 8 bytes are the ASCII line "V_0.1.3\n",
        // is written to the OTA path. The checks expect the headset to end up with these exact
        // bytes and this version.
        byte[] firmware = new byte[3000];
        Arrays.fill(firmware, (byte) 0x5A);
        byte[] header = "V_0.1.3\n".getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(header, 0, firmware, 0, header.length);
        writeFirmware(firmware);
        // Set before the OTA screen is built, as in the other OTA test.
        Constant.isCanUpgrade = true;
        OTAActivity activity = Robolectric.buildActivity(OTAActivity.class).setup().get();

        activity.findViewById(R.id.rl_upgrade).performClick();
        // 600 ms of looper time lets delayed steps after the upgrade tap start before idle waits
        // for the transfer to finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        idle();

        // On success the progress text is the update_finished label followed by " 100%".
        assertEquals(activity.getString(R.string.update_finished) + " 100%",
                ((TextView) activity.findViewById(R.id.tv_upgrade)).getText().toString());
        assertTrue(Arrays.equals(firmware, headset.getFirmware()));
        assertEquals("V_0.1.3", headset.getVersionName());
        // the headset restarts; back on the device list it is connected again with its new version
        assertFalse(headset.isConnected());
        activity.findViewById(R.id.iv_back).performClick();
        // Back from the OTA screen starts the device list. Building it from that intent is what
        // reconnects, after which the controller reports the new version.
        Intent next = shadowOf(activity).getNextStartedActivity();
        Robolectric.buildActivity(DeviceListActivity.class, next).setup();
        idle();
        assertEquals("V_0.1.3", RCSPController.getInstance().getDeviceInfo().getVersionName());
    }

    @Test
    public void otaWithoutAFirmwareFileFails() throws Exception {
        HeadsetStandIn headset = HeadsetTestSupport.place(1);
        HeadsetTestSupport.connectFromList();
        // An empty file at the OTA path makes the upgrade end with the update_error label. The
        // headset keeps V_0.1.0 and stays connected.
        writeFirmware(new byte[0]);
        Constant.isCanUpgrade = true;
        OTAActivity activity = Robolectric.buildActivity(OTAActivity.class).setup().get();

        activity.findViewById(R.id.rl_upgrade).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        idle();

        assertEquals(activity.getString(R.string.update_error),
                ((TextView) activity.findViewById(R.id.tv_upgrade)).getText().toString());
        assertEquals("V_0.1.0", headset.getVersionName());
        assertTrue(headset.isConnected());
    }

    /**
     * Creates the parent directories of Constant.OTA_FILE_PATH and overwrites the file with the
     * given bytes; the result of mkdirs is ignored, so directories that already exist are fine.
     */
    private static void writeFirmware(byte[] bytes) throws Exception {
        File file = new File(Constant.OTA_FILE_PATH);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
    }
}
