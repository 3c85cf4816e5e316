/*
 * Replacement for the chip maker's Bluetooth SDK (not the real SDK): remembers how each device was
 * connected (by its address).
 */
package com.jieli.bluetooth.tool;

import java.util.HashMap;
import java.util.Map;

public class DeviceAddrManager {

    private static final DeviceAddrManager instance = new DeviceAddrManager();

    private final Map<String, Integer> connectWays = new HashMap<>();

    public static DeviceAddrManager getInstance() {
        return instance;
    }

    public void saveDeviceConnectWay(String address, int way) {
        connectWays.put(address, way);
    }
}
