/*
 * Replacement for the chip maker's Bluetooth SDK (not the real SDK): passes a command's answer to an
 * action callback: status 0 gives the parsed result, any other status or error an error.
 */
package com.jieli.bluetooth.interfaces.rcsp.callback;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.base.CommandBase;
import com.jieli.bluetooth.constant.ErrorCode;
import com.jieli.bluetooth.constant.StateCode;
import com.jieli.bluetooth.interfaces.bluetooth.RcspCommandCallback;

public class CustomRcspActionCallback<T> implements RcspCommandCallback {

    private final OnRcspActionCallback<T> callback;
    private final CommonResponseParser<T> parser;

    public CustomRcspActionCallback(OnRcspActionCallback<T> callback, CommonResponseParser<T> parser) {
        this.callback = callback;
        this.parser = parser;
    }

    @Override
    public void onCommandResponse(BluetoothDevice device, CommandBase command) {
        if (command.getStatus() != StateCode.STATUS_SUCCESS) {
            onErrCode(device, new BaseError(ErrorCode.ERR_RESPONSE_STATUS,
                    command + " failed with status " + command.getStatus()));
            return;
        }
        if (callback != null) {
            callback.onSuccess(device, parser.obtainResult(device, command));
        }
    }

    @Override
    public void onErrCode(BluetoothDevice device, BaseError error) {
        if (callback != null) {
            callback.onError(device, error);
        }
    }
}
