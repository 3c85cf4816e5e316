package com.selviro.leisiteapp.activity;

import static com.selviro.leisiteapp.HeadsetTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jieli.bluetooth.bean.device.eq.EqInfo;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.selviro.leisiteapp.HeadsetTestSupport;
import com.selviro.leisiteapp.R;
import com.selviro.leisiteapp.base.Address;
import com.selviro.leisiteapp.base.Constant;
import com.selviro.leisiteapp.util.SharePreferencesUtil;
import com.selviro.leisiteapp.weight.PopHeadphontControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;

import standin.headset.HeadsetStandIn;

/** Headset jobs on the screens opened from the headset panel, after connecting from the saved list. */
@RunWith(RobolectricTestRunner.class)
public class HeadsetScreensTest {

    @Test
    public void settingAKeyChangesItOnTheHeadset() {
        HeadsetStandIn headset = HeadsetTestSupport.place(1);
        HeadsetTestSupport.connectFromList();
        HeadphoneControlActivity activity = Robolectric.buildActivity(HeadphoneControlActivity.class).setup().get();
        // the left earbud's keys as the headset reported them
        assertEquals("播放/暂停", ((TextView) activity.findViewById(R.id.tv_click)).getText().toString());

        activity.findViewById(R.id.ll_double_click).performClick();
        PopHeadphontControl.function = 4;
        activity.onPopClick.onClick("下一首");
        idle();

        assertEquals(4, headset.keyFunction(1, 2));
        assertEquals(5, headset.keyFunction(1, 1));
    }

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
        rcsp.configEqInfo(rcsp.getUsingDevice(), new EqInfo(3, new byte[10]), null);
        idle();
        ResetActivity activity = Robolectric.buildActivity(ResetActivity.class).setup().get();

        activity.findViewById(R.id.ll_restore_default_settings).performClick();
        activity.popReset.findViewById(R.id.tv_determine).performClick();
        idle();

        assertEquals(0, headset.getEqMode());
        assertFalse(headset.isConnected());
        assertFalse(Address.BLE_CONNECT);
        assertEquals("", new SharePreferencesUtil().getString(activity, "device_list", "x"));
    }

    @Test
    public void findPlaysTheSoundOnlyWhileConnected() {
        HeadsetTestSupport.place(1);
        HeadsetTestSupport.connectFromList();
        FindHeadsetActivity activity = Robolectric.buildActivity(FindHeadsetActivity.class).setup().get();

        activity.findViewById(R.id.iv_play).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_determine).performClick();
        assertTrue(activity.mViewBinding.sbPlay.isChecked());
        activity.findViewById(R.id.iv_play).performClick();
        assertFalse(activity.mViewBinding.sbPlay.isChecked());

        RCSPController.getInstance().disconnectDevice(RCSPController.getInstance().getUsingDevice());
        idle();
        activity.findViewById(R.id.iv_play).performClick();
        assertEquals(activity.getString(R.string.bluetooth_not_connect), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.mViewBinding.sbPlay.isChecked());
    }

    @Test
    public void otaSendsTheFirmwareAndTheHeadsetComesBackWithTheNewVersion() throws Exception {
        HeadsetStandIn headset = HeadsetTestSupport.place(1);
        saveBattery(80);
        HeadsetTestSupport.connectFromList();
        byte[] firmware = new byte[3000];
        Arrays.fill(firmware, (byte) 0x5A);
        byte[] header = "V_0.1.3\n".getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(header, 0, firmware, 0, header.length);
        writeFirmware(firmware);
        Constant.isCanUpgrade = true;
        OTAActivity activity = Robolectric.buildActivity(OTAActivity.class).setup().get();

        activity.findViewById(R.id.rl_upgrade).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        idle();

        assertEquals(activity.getString(R.string.update_finished) + " 100%",
                ((TextView) activity.findViewById(R.id.tv_upgrade)).getText().toString());
        assertTrue(Arrays.equals(firmware, headset.getFirmware()));
        assertEquals("V_0.1.3", headset.getVersionName());
        // the headset restarts; back on the device list it is connected again with its new version
        assertFalse(headset.isConnected());
        activity.findViewById(R.id.iv_back).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        Robolectric.buildActivity(DeviceListActivity.class, next).setup();
        idle();
        assertEquals("V_0.1.3", RCSPController.getInstance().getDeviceInfo().getVersionName());
    }

    @Test
    public void otaWithoutAFirmwareFileFails() throws Exception {
        HeadsetStandIn headset = HeadsetTestSupport.place(1);
        saveBattery(80);
        HeadsetTestSupport.connectFromList();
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

    // Nothing in the app records the battery on the saved device, which the upgrade checks; the
    // saved list is written with it here.
    private static void saveBattery(int percent) {
        Context app = RuntimeEnvironment.getApplication();
        JsonArray list = new Gson().fromJson(new SharePreferencesUtil().getString(app, "device_list", "[]"), JsonArray.class);
        for (int i = 0; i < list.size(); i++) {
            JsonObject device = list.get(i).getAsJsonObject();
            device.addProperty("leftBattery", percent);
            device.addProperty("rightBattery", percent);
        }
        new SharePreferencesUtil().putString(app, "device_list", list.toString());
    }

    private static void writeFirmware(byte[] bytes) throws Exception {
        File file = new File(Constant.OTA_FILE_PATH);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
    }
}
