/*
 * Replacement for the chip maker's OTA SDK (not the real SDK): sends the firmware file to the
 * connected device in blocks. The app says how to reach the device (getConnectedDevice,
 * sendDataToDevice) and passes the device's answers to onReceiveDeviceData.
 * Packets: [OP_START, size as 4 bytes big-endian], [OP_DATA, block...], [OP_END], [OP_CANCEL];
 * the device answers each with [op, status], status 0 meaning done.
 */
package com.jieli.jl_bt_ota.impl;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.jieli.jl_bt_ota.interfaces.IUpgradeCallback;
import com.jieli.jl_bt_ota.model.BluetoothOTAConfigure;
import com.jieli.jl_bt_ota.model.base.BaseError;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public abstract class BluetoothOTAManager {

    public static final byte OP_START = 0x01;
    public static final byte OP_DATA = 0x02;
    public static final byte OP_END = 0x03;
    public static final byte OP_CANCEL = 0x04;
    public static final int BLOCK_SIZE = 512;

    public static final int ERR_FIRMWARE_FILE = 0x4001;
    public static final int ERR_DEVICE = 0x4002;
    public static final int ERR_IN_PROGRESS = 0x4003;

    private final BluetoothOTAConfigure configure = new BluetoothOTAConfigure();
    private IUpgradeCallback callback;
    private byte[] image;
    private int sent;
    private boolean ota;

    public BluetoothOTAManager(Context context) {
    }

    public abstract BluetoothDevice getConnectedDevice();

    // False when the data could not be sent.
    public abstract boolean sendDataToDevice(BluetoothDevice device, byte[] data);

    public BluetoothOTAConfigure getBluetoothOption() {
        return configure;
    }

    public boolean isOTA() {
        return ota;
    }

    public void startOTA(IUpgradeCallback callback) {
        if (ota) {
            callback.onError(new BaseError(ERR_IN_PROGRESS, "An upgrade is already running"));
            return;
        }
        String path = configure.getFirmwareFilePath();
        File file = path == null ? null : new File(path);
        byte[] bytes = null;
        try {
            if (file != null && file.isFile()) bytes = Files.readAllBytes(file.toPath());
        } catch (IOException ignored) {
        }
        if (bytes == null || bytes.length == 0) {
            callback.onError(new BaseError(ERR_FIRMWARE_FILE, "Firmware file missing or empty: " + path));
            return;
        }
        this.callback = callback;
        image = bytes;
        sent = 0;
        ota = true;
        callback.onStartOTA();
        int n = image.length;
        send(new byte[]{OP_START, (byte) (n >>> 24), (byte) (n >>> 16), (byte) (n >>> 8), (byte) n});
    }

    public void cancelOTA() {
        if (ota) send(new byte[]{OP_CANCEL});
    }

    public void release() {
        ota = false;
        callback = null;
    }

    public void onReceiveDeviceData(BluetoothDevice device, byte[] data) {
        if (!ota || data == null || data.length < 2) return;
        if (data[1] != 0) {
            fail("The device refused step " + data[0]);
            return;
        }
        switch (data[0]) {
            case OP_START:
            case OP_DATA:
                if (data[0] == OP_DATA) callback.onProgress(1, sent * 100f / image.length);
                if (sent < image.length) {
                    int end = Math.min(sent + BLOCK_SIZE, image.length);
                    byte[] block = new byte[end - sent + 1];
                    block[0] = OP_DATA;
                    System.arraycopy(image, sent, block, 1, end - sent);
                    sent = end;
                    send(block);
                } else {
                    send(new byte[]{OP_END});
                }
                break;
            case OP_END:
                IUpgradeCallback done = callback;
                ota = false;
                done.onStopOTA();
                break;
            case OP_CANCEL:
                IUpgradeCallback cancelled = callback;
                ota = false;
                cancelled.onCancelOTA();
                break;
            default:
                break;
        }
    }

    // The device went away during the upgrade.
    public void onDeviceDisconnected(BluetoothDevice device) {
        if (ota) fail("The device disconnected");
    }

    private void send(byte[] packet) {
        if (!sendDataToDevice(getConnectedDevice(), packet)) fail("The device is not connected");
    }

    private void fail(String message) {
        IUpgradeCallback failed = callback;
        ota = false;
        failed.onError(new BaseError(ERR_DEVICE, message));
    }
}
