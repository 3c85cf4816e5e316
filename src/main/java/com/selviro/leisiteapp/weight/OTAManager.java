/*
 * Connects the OTA library to the app's Bluetooth link. Outgoing packets go through the Bluetooth
 * manager's write, and its callback passes incoming data and disconnects back into the library.
 * The callback is registered in the constructor and removed in release(), so an instance that is
 * never released stays registered with the manager.
 */
package com.selviro.leisiteapp.weight;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.jieli.bluetooth.constant.StateCode;
import com.jieli.bluetooth.impl.JL_BluetoothManager;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.interfaces.bluetooth.BluetoothCallbackImpl;
import com.jieli.jl_bt_ota.impl.BluetoothOTAManager;

/**
 * Firmware update of the headset in use: the OTA library's packets go over the Bluetooth
 * manager's link, and the headset's answers come back to the library. Call release() when done.
 */
public class OTAManager extends BluetoothOTAManager {

    private final JL_BluetoothManager bluetoothManager;

    private final BluetoothCallbackImpl bluetoothCallback = new BluetoothCallbackImpl() {
        @Override
        public void onConnection(BluetoothDevice device, int status) {
            // Only disconnects are passed on; other connection states are ignored.
            if (status == StateCode.CONNECTION_DISCONNECT) {
                onDeviceDisconnected(device);
            }
        }

        @Override
        public void onDeviceData(BluetoothDevice device, byte[] data) {
            onReceiveDeviceData(device, data);
        }
    };

    public OTAManager(Context context) {
        super(context);
        bluetoothManager = JL_BluetoothManager.getInstance(context);
        bluetoothManager.addEventListener(bluetoothCallback);
    }

    @Override
    public BluetoothDevice getConnectedDevice() {
        // The update targets whichever device the RCSP controller is using at the moment of the
        // call, not a device kept by this class.
        return RCSPController.getInstance().getUsingDevice();
    }

    @Override
    public boolean sendDataToDevice(BluetoothDevice device, byte[] data) {
        return bluetoothManager.getBluetoothOperation().writeDataToDevice(device, data);
    }

    @Override
    public void release() {
        super.release();
        bluetoothManager.removeEventListener(bluetoothCallback);
    }
}
