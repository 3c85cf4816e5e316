/*
 * Replacement for the chip maker's Bluetooth SDK (not the real SDK): asks the device for its target
 * info.
 */
package com.jieli.bluetooth.bean.command;

import com.jieli.bluetooth.bean.base.CommandWithParamAndResponse;
import com.jieli.bluetooth.bean.parameter.IntParam;
import com.jieli.bluetooth.bean.response.TargetInfoResponse;
import com.jieli.bluetooth.constant.Command;

public class GetTargetInfoCmd extends CommandWithParamAndResponse<IntParam, TargetInfoResponse> {

    public GetTargetInfoCmd(int mask) {
        super(Command.CMD_GET_TARGET_INFO, "GetTargetInfoCmd", new IntParam(mask));
    }
}
