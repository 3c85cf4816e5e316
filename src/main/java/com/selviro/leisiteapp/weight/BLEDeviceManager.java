/*
 * Finds nearby BLE devices through the FastBle BleManager, keeps those whose manufacturer-data
 * bytes and optional product id match, and connects to one by address. search() refills the shared
 * public list and hands the whole list to onBLEListener each time a new address appears. connect()
 * cancels any running scan first, then keeps the returned BluetoothGatt and mirrors link state
 * into Address.BLE_CONNECT. A separate raw BluetoothGattCallback field forwards
 * characteristic-write results to the registered bleEventCallback.
 */
package com.selviro.leisiteapp.weight;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.selviro.leisiteapp.Application;
import com.selviro.leisiteapp.base.Address;
import com.selviro.leisiteapp.bean.DeviceInfoBean;
import com.selviro.leisiteapp.util.ByteUtil;
import com.selviro.leisiteapp.util.LogUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class BLEDeviceManager {

    private static final String TAG = "BLEDevice";

    /**
     * Volatile so the double-checked locking in getInstance() hands other threads a fully
     * constructed instance.
     */
    private static volatile BLEDeviceManager instance;

    private BluetoothGatt bluetoothGatt;

    private Context mContext;

    private BleScanRuleConfig scanRuleConfig;

    /**
     * Devices found by the current scan, with each mac held once; created on first search() and
     * emptied at the start of each one, and this same list object is passed to
     * onBLEListener.search every time.
     */
    public List<DeviceInfoBean> list;

    private BLEDeviceManager() {
        init(Application.getAppContext());
    }

    public static BLEDeviceManager getInstance() {
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both passed the outer one from each building an instance.
        if (instance == null) {
            synchronized (BLEDeviceManager.class) {
                if (instance == null) {
                    instance = new BLEDeviceManager();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        // A null context leaves any earlier mContext in place.
        if (context == null) return;
        mContext = context;

    }

    //搜索设备
    public void search() {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.clear();

        // Scans without auto-connect and stops after 10000 ms, that is 10 seconds.
        scanRuleConfig = new BleScanRuleConfig.Builder()
                .setAutoConnect(false)
                .setScanTimeOut(10000)
                .build();

        BleManager.getInstance().initScanRule(scanRuleConfig);
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
            }

            @Override
            public void onLeScan(BleDevice bleDevice) {
                super.onLeScan(bleDevice);
            }

            @Override
            public void onScanning(BleDevice result) {
                // Non-null only when the record holds a structure of type 0xFF, and then it is the
                // whole raw record, so the indices below count from the start of the
                // advertisement, not from the manufacturer payload.
                byte[] manufacturerData = getManufacturerData(result.getScanRecord());
                if (manufacturerData == null) return;//防护扫描不到的特殊情况
                LogUtil.e("---解析编码 ", ByteUtil.byteToHexString(manufacturerData[2]) + " " + ByteUtil.byteToHexString(manufacturerData[3]));

                // The record is dropped unless the hex text of byte 2 contains "22" and the hex
                // text of byte 3 contains "C9".
                if (!ByteUtil.byteToHexString(manufacturerData[2]).contains("22") || !ByteUtil.byteToHexString(manufacturerData[3]).contains("C9")) {
                    return;
                }
                LogUtil.e("---pid ", manufacturerData[7] + "");
                // Byte 7 is the product id that is compared with Address.PRODUCT_TYPE below and
                // stored with the device.
                byte pid = manufacturerData[7];

                StringBuffer stringBuffer = new StringBuffer();

                // 广播中的地址字节经异或还原
                for (int i = 9; i < 15; i++) {
                    stringBuffer.append(ByteUtil.hexBitwiseXOR(manufacturerData[i], (byte) 0xAD));
                }
                // The six bytes at indices 9 to 14 give the address; each " 0x" separator becomes
                // a colon in mac1, and mac then drops any remaining "0x" and spaces, so mac is the
                // form stored and compared for duplicates.
                String mac1 = stringBuffer.toString().replace(" 0x", ":");
                String mac = mac1.replace("0x", "").replace(" ", "");
                LogUtil.e("---蓝牙地址 ", stringBuffer.toString() + " " + mac1 + " " + mac);

                if ("NULL".equals(result.getName())) {
                    return;
                }

                // PRODUCT_TYPE 为 0 时不按产品类型过滤
                if (Address.PRODUCT_TYPE != 0 && pid != Address.PRODUCT_TYPE) {
                    return;
                }

                // The first match is added and reported at once; a later one is added and reported
                // only if its mac is not yet in the list, so each address is reported at most once
                // per scan.
                if (list.size() == 0) {
                    list.add(new DeviceInfoBean(mac, result.getName(), pid));
                    onBLEListener.search(list);
                } else {
                    boolean isHas = false;
                    for (int i = 0; i < list.size(); i++) {
                        if (mac.equals(list.get(i).getMac())) {
                            isHas = true;
                        }
                    }
                    if (!isHas) {
                        list.add(new DeviceInfoBean(mac, result.getName(), pid));
                        onBLEListener.search(list);
                    }
                }
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
            }
        });
    }

    /**
     * 在扫描记录中查找厂商数据（ManufacturerSpecificData）类型标记
     *
     * @param scanRecord 原始广播数据
     * @return 找到时返回整个扫描记录数组，否则为 null
     */
    private byte[] getManufacturerData(byte[] scanRecord) {
        if (scanRecord == null) {
            return null;
        }

        ByteBuffer buffer = ByteBuffer.wrap(scanRecord).order(ByteOrder.LITTLE_ENDIAN);
        byte[] manufacturerData = null;

        // More than two bytes must remain: a length byte, a type byte and at least one data byte.
        while (buffer.remaining() > 2) {
            byte length = buffer.get();
            // 确保不会读取到0（表示记录结束）
            if (length == 0) {
                break;
            }
            // Reading the type byte moves past it; another structure's data is skipped.
            if (buffer.get() != (byte) 0xFF) {
                // length counts the type byte plus the data, so after reading the type, skipping
                // length - 1 lands on the next length byte; & 0xFF reads it unsigned, and Math.min
                // keeps the position inside the buffer. Example: length 5 at position 0, type
                // read, position is 2, next structure at 2 + 5 - 1 = 6.
                buffer.position(Math.min(buffer.limit(), buffer.position() + (length & 0xFF) - 1));
                continue;
            }
            // A 0xFF type byte marks the record as having manufacturer data. The backing array is
            // returned as is.
            manufacturerData = buffer.array();
            break;
        }

        return manufacturerData;
    }

    //停止搜索
    public void stopSearch() {
        BleManager.getInstance().cancelScan();
    }

    //尝试连接设备
    public void connect(final String bleMAC) {
        // Any running scan is cancelled before the connection by address is attempted.
        stopSearch();
        LogUtil.e("---尝试连接", bleMAC + "");
        BleManager.getInstance().connect(bleMAC, new BleGattCallback() {
            @Override
            public void onStartConnect() {


            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                // A failed attempt reports in the same order as a later disconnect: onBLEListener,
                // then the global flag, then bleEventCallback if set.
                onBLEListener.connectFail();
                Address.BLE_CONNECT = false;
                if (bleEventCallback != null) {
                    bleEventCallback.onBleDisConnect();
                }
            }

            //成功连接到设备后的回调函数
            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                // Kept so that getDeviceGatt() returns this connection's gatt; a disconnect does
                // not clear it.
                bluetoothGatt = gatt;
                Address.BLE_CONNECT = true;
                if (bleEventCallback != null) {
                    bleEventCallback.onBleConnect(bleMAC);
                }
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {
                // Reports like a failed connect, and also clears Address.MAC while Address.IS_OTA
                // is set.
                onBLEListener.connectFail();
                Address.BLE_CONNECT = false;
                if (bleEventCallback != null) {
                    bleEventCallback.onBleDisConnect();
                }
                if (Address.IS_OTA) {
                    Address.MAC = "";
                }

            }
        });
    }

    /**
     * 获取蓝牙
     *
     * @return
     */
    public BluetoothGatt getDeviceGatt() {
        return bluetoothGatt;
    }


    /**
     * 根据蓝牙地址通过默认适配器获取蓝牙设备
     *
     * @param mac
     * @return
     */
    public BluetoothDevice getDevice(String mac) {

        // getRemoteDevice throws IllegalArgumentException for a malformed address and returns a
        // device object without checking that it is in range.
        return BluetoothAdapter.getDefaultAdapter()
                .getRemoteDevice(mac);
    }

    /**
     * 蓝牙结果监听
     */
    public BluetoothGattCallback bluetoothGattCallback = new BluetoothGattCallback() {

        /**
         * 连接成功之后， gatt.discoverServices()方法会触发onServicesDiscovered。
         * @param gatt
         * @param status
         * @param newState
         */
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                gatt.discoverServices();//回调 onServicesDiscovered
            }
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            super.onMtuChanged(gatt, mtu, status);
            LogUtil.e("---当前MTU ", mtu + " " + status + " ");
        }

        /**
         * 服务发现完成
         *
         * @param gatt
         * @param status
         */
        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            gatt.getService(UUID.fromString(Address.OTA_SERVICE_UUID));
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
            super.onCharacteristicChanged(gatt, characteristic, value);
            LogUtil.e("---onCharacteristicChanged ", value + " " + value.length);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
            // No event is sent when the gatt, its device or the characteristic is missing; a
            // characteristic without a service is still reported, with a null serviceUUID.
            if (gatt == null || gatt.getDevice() == null || characteristic == null) {
                return;
            }
            UUID uuid = characteristic.getUuid();
            BluetoothGattService service = characteristic.getService();
            UUID serviceUuid = null;
            if (service != null) {
                serviceUuid = service.getUuid();
            }
            byte[] value = characteristic.getValue();
            if (bleEventCallback != null) {
                bleEventCallback.stop(gatt, serviceUuid, uuid, status, value);
            }
        }

    };

    /**
     * Link and write events: stop receives each finished characteristic write from
     * bluetoothGattCallback with its status and value.
     */
    public interface bleEventCallback {

        void stop(BluetoothGatt gatt, UUID serviceUUID, UUID uuid, int status, byte[] value);

        void onBleConnect(String mac);

        void onBleDisConnect();
    }

    /**
     * Optional; each caller checks it for null before use.
     */
    public bleEventCallback bleEventCallback;

    public void setBleEventCallback(bleEventCallback bleEventCallback) {
        this.bleEventCallback = bleEventCallback;
    }

    /**
     * Scan results and link failures; search gets the whole accumulated list each time a new
     * device is added.
     */
    public interface onBLEListener {
        public void search(List<DeviceInfoBean> list);

        public void connectFail();
    }


    /**
     * Called without a null check from the scan and connect callbacks, so it must be set before
     * search() or connect() deliver results.
     */
    public onBLEListener onBLEListener;

    public void setOnBLEListener(onBLEListener onBLEListener) {
        this.onBLEListener = onBLEListener;
    }

}
