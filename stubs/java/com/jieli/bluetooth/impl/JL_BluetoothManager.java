/*
 * Replacement for the chip maker's Bluetooth SDK (not the real SDK): the RCSP link to the headsets
 * near the phone (see standin.headset.HeadsetStandIn). Commands go to the headset, its answers
 * and its own commands come back; every callback runs on the main thread.
 */
package com.jieli.bluetooth.impl;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.jieli.bluetooth.bean.BluetoothOption;
import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.base.CommandBase;
import com.jieli.bluetooth.bean.command.GetTargetInfoCmd;
import com.jieli.bluetooth.bean.device.DeviceInfo;
import com.jieli.bluetooth.constant.ErrorCode;
import com.jieli.bluetooth.constant.StateCode;
import com.jieli.bluetooth.interfaces.bluetooth.BluetoothCallbackImpl;
import com.jieli.bluetooth.interfaces.bluetooth.IBluetoothManager;
import com.jieli.bluetooth.interfaces.bluetooth.IBluetoothOperation;
import com.jieli.bluetooth.interfaces.bluetooth.RcspCommandCallback;
import com.jieli.bluetooth.tool.DeviceStatusManager;
import com.jieli.bluetooth.utils.BluetoothUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import standin.headset.HeadsetStandIn;

public class JL_BluetoothManager implements IBluetoothManager, IBluetoothOperation {

    private static JL_BluetoothManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BluetoothCallbackImpl> callbacks = new ArrayList<>();
    // Links of the connected devices by address, oldest first.
    private final Map<String, Link> links = new LinkedHashMap<>();
    private final Set<String> connecting = new HashSet<>();
    private BluetoothOption option = BluetoothOption.createDefaultOption();
    private BluetoothDevice usingDevice;

    public static synchronized JL_BluetoothManager getInstance(Context context) {
        if (instance == null) instance = new JL_BluetoothManager();
        return instance;
    }

    public void configure(BluetoothOption option) {
        if (option != null) this.option = option;
    }

    @Override
    public BluetoothOption getBluetoothOption() {
        return option;
    }

    public IBluetoothOperation getBluetoothOperation() {
        return this;
    }

    @Override
    public void addEventListener(BluetoothCallbackImpl callback) {
        if (callback != null && !callbacks.contains(callback)) callbacks.add(callback);
    }

    @Override
    public void removeEventListener(BluetoothCallbackImpl callback) {
        callbacks.remove(callback);
    }

    // A device already connected or connecting is left as it is. The device connected last
    // becomes the one in use.
    @Override
    public void connectBluetoothDevice(BluetoothDevice device) {
        if (device == null) return;
        String address = device.getAddress();
        if (links.containsKey(address) || !connecting.add(address)) return;
        handler.post(() -> {
            connecting.remove(address);
            HeadsetStandIn headset = HeadsetStandIn.find(address);
            if (!BluetoothUtil.isBluetoothEnable() || headset == null) {
                notifyConnection(device, StateCode.CONNECTION_FAILED);
                return;
            }
            Link link = new Link(device, headset);
            links.put(address, link);
            headset.attach(link);
            usingDevice = device;
            notifyConnection(device, StateCode.CONNECTION_OK);
        });
    }

    @Override
    public void disconnectBluetoothDevice(BluetoothDevice device) {
        if (device == null) return;
        handler.post(() -> {
            Link link = links.get(device.getAddress());
            if (link == null) return;
            link.headset.detach();
            linkLost(link);
        });
    }

    @Override
    public boolean isConnectedDevice(BluetoothDevice device) {
        return device != null && links.containsKey(device.getAddress());
    }

    @Override
    public List<BluetoothDevice> getConnectedDeviceList() {
        List<BluetoothDevice> devices = new ArrayList<>();
        for (Link link : links.values()) devices.add(link.device);
        return devices;
    }

    @Override
    public BluetoothDevice getConnectedDevice() {
        return usingDevice;
    }

    @Override
    public void setConnectedDevice(BluetoothDevice device) {
        if (isConnectedDevice(device)) usingDevice = links.get(device.getAddress()).device;
    }

    @Override
    public boolean writeDataToDevice(BluetoothDevice device, byte[] data) {
        Link link = device == null ? null : links.get(device.getAddress());
        if (link == null) return false;
        handler.post(() -> {
            if (links.get(device.getAddress()) == link) link.headset.handleData(data);
        });
        return true;
    }

    // The headset answers at once, so the timeout is never reached.
    @Override
    public void sendCommandAsync(BluetoothDevice device, CommandBase command, int timeoutMs, RcspCommandCallback callback) {
        handler.post(() -> {
            Link link = device == null ? null : links.get(device.getAddress());
            if (link == null) {
                if (callback != null) {
                    callback.onErrCode(device, new BaseError(ErrorCode.ERR_DEVICE_NOT_CONNECTED, "Device is not connected"));
                }
                return;
            }
            link.headset.handleCommand(command);
            if (command instanceof GetTargetInfoCmd && command.getStatus() == StateCode.STATUS_SUCCESS) {
                DeviceStatusManager.getInstance().updateDeviceInfo(link.device,
                        new DeviceInfo(((GetTargetInfoCmd) command).getResponse()));
            }
            for (BluetoothCallbackImpl c : new ArrayList<>(callbacks)) c.onDeviceResponse(link.device, command);
            if (callback != null) callback.onCommandResponse(link.device, command);
        });
    }

    @Override
    public void sendCommandResponse(BluetoothDevice device, CommandBase command) {
        handler.post(() -> {
            Link link = device == null ? null : links.get(device.getAddress());
            if (link != null) link.headset.handleResponse(command);
        });
    }

    private void linkLost(Link link) {
        if (links.get(link.device.getAddress()) != link) return;
        links.remove(link.device.getAddress());
        if (link.device.equals(usingDevice)) {
            usingDevice = null;
            for (Link other : links.values()) usingDevice = other.device;
        }
        notifyConnection(link.device, StateCode.CONNECTION_DISCONNECT);
    }

    private void notifyConnection(BluetoothDevice device, int status) {
        for (BluetoothCallbackImpl c : new ArrayList<>(callbacks)) c.onConnection(device, status);
    }

    // The radio link to one headset; what the headset sends arrives here.
    private class Link implements HeadsetStandIn.Link {
        final BluetoothDevice device;
        final HeadsetStandIn headset;

        Link(BluetoothDevice device, HeadsetStandIn headset) {
            this.device = device;
            this.headset = headset;
        }

        @Override
        public void onDeviceCommand(CommandBase command) {
            handler.post(() -> {
                if (links.get(device.getAddress()) != this) return;
                for (BluetoothCallbackImpl c : new ArrayList<>(callbacks)) c.onDeviceCommand(device, command);
            });
        }

        @Override
        public void onDeviceData(byte[] data) {
            handler.post(() -> {
                if (links.get(device.getAddress()) != this) return;
                for (BluetoothCallbackImpl c : new ArrayList<>(callbacks)) c.onDeviceData(device, data);
            });
        }

        @Override
        public void onLinkLost() {
            handler.post(() -> linkLost(this));
        }
    }
}
