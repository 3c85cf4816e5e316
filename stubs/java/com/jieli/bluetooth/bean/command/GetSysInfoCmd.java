/*
 * Replacement for the chip maker's Bluetooth SDK (not the real SDK): reads attributes of a function.
 */
package com.jieli.bluetooth.bean.command;

import com.jieli.bluetooth.bean.base.CommandWithParamAndResponse;
import com.jieli.bluetooth.bean.parameter.GetSysInfoParam;
import com.jieli.bluetooth.bean.response.SysInfoResponse;
import com.jieli.bluetooth.constant.Command;

public class GetSysInfoCmd extends CommandWithParamAndResponse<GetSysInfoParam, SysInfoResponse> {

    public GetSysInfoCmd(GetSysInfoParam param) {
        super(Command.CMD_GET_SYS_INFO, "GetSysInfoCmd", param);
    }
}
