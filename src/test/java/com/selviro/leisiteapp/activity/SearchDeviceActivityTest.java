package com.selviro.leisiteapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selviro.leisiteapp.R;
import com.selviro.leisiteapp.adapter.DeviceListAdapter;
import com.selviro.leisiteapp.base.Address;
import com.selviro.leisiteapp.bean.DeviceInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchDeviceActivityTest {

    @Test
    public void advertisementOfAHeadsetReachesTheSearchList() {
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        Address.PRODUCT_TYPE = 0;
        SearchDeviceActivity activity = Robolectric.buildActivity(SearchDeviceActivity.class).setup().get();

        BluetoothDevice device = adapter.getRemoteDevice("C0:00:00:00:00:01");
        shadowOf(device).setName("Headset A");
        // Manufacturer field: marker 0x22 0xC9 at 2-3, product id 4 at 7, the address
        // 11:22:33:44:55:66 XOR 0xAD at 9-14.
        byte[] record = {0x0E, (byte) 0xFF, 0x22, (byte) 0xC9, 0, 0, 0, 4, 0,
                (byte) 0xBC, (byte) 0x8F, (byte) 0x9E, (byte) 0xE9, (byte) 0xF8, (byte) 0xCB};
        ScanResult result = new ScanResult(device, ScanRecord.parseFromBytes(record), -50, 0);
        List<ScanCallback> callbacks = new ArrayList<>(shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks());
        assertFalse("no scan running", callbacks.isEmpty());
        for (ScanCallback callback : callbacks) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = activity.findViewById(R.id.rv_device_list);
        List<DeviceInfoBean> shown = ((DeviceListAdapter) list.getAdapter()).getData();
        assertEquals(1, shown.size());
        assertEquals("11:22:33:44:55:66", shown.get(0).getMac());
        assertEquals("Headset A", shown.get(0).getName());
        assertEquals(4, shown.get(0).getPid());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_search_hint).getVisibility());
    }
}
