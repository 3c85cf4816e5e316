/*
 * Checks three utility rules under Robolectric. HMACSHA1 must give the lowercase hex digest for a
 * known input. SharePreferencesUtil stores devices as a JSON list under "device_list", where
 * adding a known MAC replaces that entry in place. MyUtil converts equalizer gains between bytes
 * and floats without loss.
 */
package com.selviro.leisiteapp.util;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selviro.leisiteapp.bean.DeviceInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class UtilRulesTest {

    @Test
    public void hmacSha1IsKeyedHexDigestOfData() {
        // Expected value from: echo -n "The quick brown fox jumps over the lazy dog" | openssl dgst -sha1 -hmac key
        assertEquals("de7c9b85b8b78aa6bc8a7a36f70a90701c9db4d9",
                HMACSHA1.hmacSha1("The quick brown fox jumps over the lazy dog", "key"));
    }

    @Test
    public void savedDevicesSurviveAndSameMacReplaces() {
        // Robolectric gives each test a fresh application with empty preferences, so only these
        // three adds are stored.
        Context context = RuntimeEnvironment.getApplication();
        SharePreferencesUtil sp = new SharePreferencesUtil();
        sp.addDevice(context, new DeviceInfoBean("AA:BB:CC:DD:EE:01", "first", 1));
        sp.addDevice(context, new DeviceInfoBean("AA:BB:CC:DD:EE:02", "second", 4));
        // Same MAC as the first device with a new name. The list must stay at two entries with the
        // renamed one still first, so a replacement keeps its position.
        sp.addDevice(context, new DeviceInfoBean("AA:BB:CC:DD:EE:01", "renamed", 1));

        // Read back the way DeviceListActivity reads the list.
        List<DeviceInfoBean> list = new Gson().fromJson(sp.getString(context, "device_list", ""),
                new TypeToken<List<DeviceInfoBean>>() {
                }.getType());
        assertEquals(2, list.size());
        assertEquals("renamed", list.get(0).getName());
        // The device is read through getInstance() here and through the directly built instance
        // below, and both must see the same stored list.
        assertEquals(4, SharePreferencesUtil.getInstance().getDevice(context, "AA:BB:CC:DD:EE:02").getPid());
        assertNull(sp.getDevice(context, "AA:BB:CC:DD:EE:03"));
        // An empty MAC matches no device, yet getDeviceOrDefault must still return an object and
        // not null.
        assertNotNull(sp.getDeviceOrDefault(context, ""));
    }

    @Test
    public void eqGainsRoundTripThroughBytes() {
        // The values run from -10 to 10, both ends included, and the round trip must give back
        // exactly these bytes.
        byte[] gains = {-10, -7, -3, -1, 0, 1, 2, 5, 9, 10};
        List<Float> shown = MyUtil.byte2FloatList(gains);
        // A zero byte is the neutral slider gain (EqSeekBarView adds its offset of 10 itself).
        assertEquals(0f, shown.get(4), 0f);
        // Byte -10 becomes -10f, so the conversion applies no scaling.
        assertEquals(-10f, shown.get(0), 0f);
        assertArrayEquals(gains, MyUtil.float2ByteArray(shown));
    }
}
