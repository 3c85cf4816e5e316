/*
 * Replacement for the chip maker's Bluetooth SDK (not the real SDK): writes attributes of a function.
 */
package com.jieli.bluetooth.bean.command;

import com.jieli.bluetooth.bean.base.CommandWithParamAndResponse;
import com.jieli.bluetooth.bean.base.CommonResponse;
import com.jieli.bluetooth.bean.parameter.UpdateSysInfoParam;
import com.jieli.bluetooth.constant.Command;

public class SetSysInfoCmd extends CommandWithParamAndResponse<UpdateSysInfoParam, CommonResponse> {

    public SetSysInfoCmd(UpdateSysInfoParam param) {
        super(Command.CMD_SET_SYS_INFO, "SetSysInfoCmd", param);
    }
}
