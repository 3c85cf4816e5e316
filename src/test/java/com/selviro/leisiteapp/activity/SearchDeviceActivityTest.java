/*
 * Runs the add-device path end to end. Two headsets are placed through HeadsetStandIn, permissions
 * are granted with location on, and MainActivity opens. The Headset tab's add button starts
 * SearchDeviceActivity, which is built from the intent MainActivity fired. The scan list must hold
 * both headsets, with the second one's MAC, name and pid. Tapping that row must make it
 * Address.currentSelectDevice, set BLE_CONNECT and fill the box battery on the main screen.
 */
package com.selviro.leisiteapp.activity;

import static com.selviro.leisiteapp.HeadsetTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selviro.leisiteapp.HeadsetTestSupport;
import com.selviro.leisiteapp.R;
import com.selviro.leisiteapp.TestEnv;
import com.selviro.leisiteapp.adapter.DeviceListAdapter;
import com.selviro.leisiteapp.base.Address;
import com.selviro.leisiteapp.bean.DeviceInfoBean;
import com.selviro.leisiteapp.fragment.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.headset.HeadsetStandIn;

@RunWith(RobolectricTestRunner.class)
public class SearchDeviceActivityTest {

    @Test
    public void headsetsNearThePhoneAreFoundAndOneConnectsFromTheList() {
        HeadsetTestSupport.reset();
        HeadsetStandIn.place("C0:00:00:00:00:0A", "Buds A", 1);
        HeadsetStandIn.place("C0:00:00:00:00:0B", "Buds B", 4);
        HeadsetTestSupport.grantWithLocationOn(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.ACCESS_FINE_LOCATION);
        // Address.PRODUCT_TYPE is a static shared across tests, so it is set here before
        // MainActivity is built rather than left from an earlier test.
        Address.PRODUCT_TYPE = 0;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();

        // the Headset tab's "+"
        HeadsetTestSupport.fragment(main, HomeFragment.class).getView().findViewById(R.id.iv_add).performClick();
        // The search screen is built from the intent the main screen started, so it receives the
        // extras the app itself passes.
        SearchDeviceActivity search = Robolectric.buildActivity(SearchDeviceActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        idle();
        RecyclerView list = search.findViewById(R.id.rv_device_list);
        List<DeviceInfoBean> shown = ((DeviceListAdapter) list.getAdapter()).getData();
        assertEquals(2, shown.size());
        // Index 1 must be Buds B, the headset placed second, so the list is expected to keep the
        // order of placement.
        assertEquals("C0:00:00:00:00:0B", shown.get(1).getMac());
        assertEquals("Buds B", shown.get(1).getName());
        assertEquals(4, shown.get(1).getPid());
        // The search hint must be hidden once results are listed.
        assertEquals(View.GONE, search.findViewById(R.id.ll_search_hint).getVisibility());

        TestEnv.tapRow(list, 1);
        idle();
        assertTrue(Address.BLE_CONNECT);
        assertSame(shown.get(1), Address.currentSelectDevice);
        // The battery text is read from MainActivity, not the search screen, so the connection
        // must reach the main screen that is still open.
        assertEquals("90%", ((TextView) main.findViewById(R.id.tv_box_battery)).getText().toString());
    }
}
