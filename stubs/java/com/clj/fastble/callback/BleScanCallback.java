// Replacement for FastBle (not the real library): scan events.
package com.clj.fastble.callback;

import com.clj.fastble.data.BleDevice;

import java.util.List;

/**
 * Events of one scan, on the main thread: started (or refused), every advertisement
 * (onLeScan), each device the first time it is seen in this scan (onScanning), and the end with
 * all devices found.
 */
public abstract class BleScanCallback {

    public abstract void onScanStarted(boolean success);

    public void onLeScan(BleDevice bleDevice) {
    }

    public abstract void onScanning(BleDevice bleDevice);

    public abstract void onScanFinished(List<BleDevice> scanResultList);
}
