/*
 * Replacement for the chip maker's OTA SDK (not the real SDK): progress and end of an upgrade,
 * on the main thread.
 */
package com.jieli.jl_bt_ota.interfaces;

import com.jieli.jl_bt_ota.model.base.BaseError;

public interface IUpgradeCallback {

    void onStartOTA();

    void onNeedReconnect(String address, boolean isNeedChangeBleMtu);

    // type 1: sending the firmware; progress in percent
    void onProgress(int type, float progress);

    void onStopOTA();

    void onCancelOTA();

    void onError(BaseError error);
}
