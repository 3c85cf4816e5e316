/*
 * Replacement for the chip maker's Bluetooth SDK (not the real SDK): a command whose payload the
 * product defines; sent by the phone or by the device.
 */
package com.jieli.bluetooth.bean.command.custom;

import com.jieli.bluetooth.bean.base.CommandWithParamAndResponse;
import com.jieli.bluetooth.bean.parameter.CustomParam;
import com.jieli.bluetooth.bean.response.CustomResponse;
import com.jieli.bluetooth.constant.Command;

public class CustomCmd extends CommandWithParamAndResponse<CustomParam, CustomResponse> {

    public CustomCmd(CustomParam param) {
        super(Command.CMD_CUSTOM, "CustomCmd", param);
    }
}
