/*
 * Replacement for the chip maker's Bluetooth SDK (not the real SDK): an action whose result is only
 * success.
 */
package com.jieli.bluetooth.interfaces.rcsp.callback;

public class BooleanRcspActionCallback extends CustomRcspActionCallback<Boolean> {

    public BooleanRcspActionCallback(OnRcspActionCallback<Boolean> callback) {
        super(callback, (device, command) -> true);
    }
}
