// Replacement for FastBle (not the real library): BLE scan and connect on Android's own Bluetooth classes;
// the headset stand-ins placed near the phone advertise to a running scan.
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayList;
import java.util.List;

import standin.headset.HeadsetStandIn;

/**
 * Scans with BluetoothLeScanner (one scan at a time, stopped after the rule's timeout) and
 * connects with BluetoothDevice.connectGatt (timed out after the connect-over time and retried
 * the configured number of times). Every callback runs on the main thread.
 */
public class BleManager {

    private static final BleManager INSTANCE = new BleManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Application context;
    private BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder().build();
    private boolean logEnabled;
    private int reConnectCount;
    private long reConnectInterval;
    private int splitWriteNum = 20;
    private long connectOverTime = 10000;
    private int operateTimeout = 5000;

    // The running scan, null when idle.
    private BluetoothLeScanner scanner;
    private ScanCallback scanCallback;
    private BleScanCallback bleScanCallback;
    private final List<BleDevice> scanResults = new ArrayList<>();
    private final Runnable scanTimeout = this::cancelScan;

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        context = app;
        // A scan left over from an earlier start of the app is forgotten.
        handler.removeCallbacks(scanTimeout);
        scanner = null;
        scanCallback = null;
        bleScanCallback = null;
    }

    public void initScanRule(BleScanRuleConfig config) {
        scanRuleConfig = config;
    }

    public BleManager enableLog(boolean enable) {
        // Only stored; nothing here logs, unlike FastBle, which prints its log when enabled.
        logEnabled = enable;
        return this;
    }

    /** Retries of a failed connection attempt and the pause before each, in ms. */
    public BleManager setReConnectCount(int count, long intervalMillis) {
        reConnectCount = count;
        reConnectInterval = intervalMillis;
        return this;
    }

    public BleManager setSplitWriteNum(int num) {
        // Only stored, as is the operate timeout: this class has no write or read, so neither
        // splitting nor that timeout applies.
        splitWriteNum = num;
        return this;
    }

    /** Time in ms a connection attempt may take before it counts as failed. */
    public BleManager setConnectOverTime(long millis) {
        connectOverTime = millis;
        return this;
    }

    public BleManager setOperateTimeout(int millis) {
        operateTimeout = millis;
        return this;
    }

    /**
     * Starts a scan; a scan still running is finished first, so the new one reports every
     * device afresh. onScanStarted(false) when Bluetooth is off or unavailable or the scan is
     * not allowed.
     */
    public void scan(BleScanCallback callback) {
        // FastBle itself refuses a new scan while one runs, answering onScanStarted(false).
        cancelScan();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothLeScanner leScanner = adapter == null ? null : adapter.getBluetoothLeScanner();
        if (leScanner == null) {
            callback.onScanStarted(false);
            return;
        }
        scanResults.clear();
        ScanCallback platformCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                onResult(this, result);
            }

            @Override
            public void onBatchScanResults(List<ScanResult> results) {
                for (ScanResult result : results) {
                    onResult(this, result);
                }
            }

            @Override
            public void onScanFailed(int errorCode) {
                if (scanCallback == this) {
                    cancelScan();
                }
            }
        };
        try {
            leScanner.startScan(platformCallback);
        } catch (SecurityException e) {
            callback.onScanStarted(false);
            return;
        }
        scanner = leScanner;
        scanCallback = platformCallback;
        bleScanCallback = callback;
        callback.onScanStarted(true);
        for (HeadsetStandIn headset : HeadsetStandIn.nearby()) {
            ScanResult advertised = new ScanResult(adapter.getRemoteDevice(headset.getMac()),
                    ScanRecord.parseFromBytes(headset.advertisement()), -60, SystemClock.elapsedRealtimeNanos());
            handler.post(() -> platformCallback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, advertised));
        }
        if (scanRuleConfig.getScanTimeOut() > 0) {
            handler.postDelayed(scanTimeout, scanRuleConfig.getScanTimeOut());
        }
    }

    private void onResult(ScanCallback from, ScanResult result) {
        // Results of a scan that was already stopped are dropped.
        if (from != scanCallback) {
            return;
        }
        ScanRecord record = result.getScanRecord();
        BleDevice bleDevice = new BleDevice(result.getDevice(), result.getRssi(),
                record == null ? null : record.getBytes(), record == null ? null : record.getDeviceName());
        BleScanCallback callback = bleScanCallback;
        callback.onLeScan(bleDevice);
        for (BleDevice seen : scanResults) {
            if (seen.getMac().equals(bleDevice.getMac())) {
                return;
            }
        }
        scanResults.add(bleDevice);
        callback.onScanning(bleDevice);
    }

    /** Stops the running scan, if any, and reports the devices it found. */
    public void cancelScan() {
        if (scanCallback == null) {
            return;
        }
        handler.removeCallbacks(scanTimeout);
        try {
            scanner.stopScan(scanCallback);
        } catch (SecurityException | IllegalStateException ignored) {
            // Bluetooth was turned off or the permission withdrawn: the scan has ended anyway.
        }
        BleScanCallback callback = bleScanCallback;
        List<BleDevice> found = new ArrayList<>(scanResults);
        scanner = null;
        scanCallback = null;
        bleScanCallback = null;
        callback.onScanFinished(found);
    }

    /** Connects to the device with this address (a malformed address throws, as getRemoteDevice does). */
    public void connect(String mac, BleGattCallback callback) {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
        BleDevice bleDevice = new BleDevice(device, 0, null, null);
        callback.onStartConnect();
        connectAttempt(bleDevice, callback, 0);
    }

    private void connectAttempt(final BleDevice bleDevice, final BleGattCallback callback, final int attempt) {
        final Runnable[] timeout = new Runnable[1];
        final boolean[] done = new boolean[1];
        BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
            private boolean connected;

            @Override
            public void onConnectionStateChange(final BluetoothGatt gatt, final int status, final int newState) {
                handler.post(() -> {
                    if (done[0] && !connected) {
                        return;
                    }
                    handler.removeCallbacks(timeout[0]);
                    if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
                        connected = true;
                        done[0] = true;
                        callback.onConnectSuccess(bleDevice, gatt, status);
                    } else if (newState == BluetoothProfile.STATE_DISCONNECTED || status != BluetoothGatt.GATT_SUCCESS) {
                        closeQuietly(gatt);
                        if (connected) {
                            // The app never disconnects on purpose here, so every drop is passive.
                            connected = false;
                            callback.onDisConnected(false, bleDevice, gatt, status);
                        } else {
                            done[0] = true;
                            failOrRetry(bleDevice, callback, attempt,
                                    new BleException(BleException.ERROR_CODE_GATT, "connection failed, gatt status " + status));
                        }
                    }
                });
            }
        };
        final BluetoothGatt gatt;
        try {
            gatt = bleDevice.getDevice().connectGatt(context, scanRuleConfig.isAutoConnect(), gattCallback,
                    BluetoothDevice.TRANSPORT_LE);
        } catch (SecurityException e) {
            // Retrying cannot help without the permission.
            callback.onConnectFail(bleDevice, new BleException(BleException.ERROR_CODE_OTHER, "no permission to connect"));
            return;
        }
        if (gatt == null) {
            failOrRetry(bleDevice, callback, attempt,
                    new BleException(BleException.ERROR_CODE_OTHER, "connectGatt returned no connection"));
            return;
        }
        timeout[0] = () -> {
            if (done[0]) {
                return;
            }
            done[0] = true;
            closeQuietly(gatt);
            failOrRetry(bleDevice, callback, attempt,
                    new BleException(BleException.ERROR_CODE_TIMEOUT, "connection timed out"));
        };
        handler.postDelayed(timeout[0], connectOverTime);
    }

    private void failOrRetry(BleDevice bleDevice, BleGattCallback callback, int attempt, BleException exception) {
        if (attempt < reConnectCount) {
            handler.postDelayed(() -> connectAttempt(bleDevice, callback, attempt + 1), reConnectInterval);
        } else {
            callback.onConnectFail(bleDevice, exception);
        }
    }

    private static void closeQuietly(BluetoothGatt gatt) {
        try {
            gatt.disconnect();
            gatt.close();
        } catch (SecurityException ignored) {
        }
    }
}
