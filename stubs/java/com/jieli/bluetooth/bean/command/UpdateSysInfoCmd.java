/*
 * Replacement for the chip maker's Bluetooth SDK (not the real SDK): the device tells the phone that
 * attributes changed.
 */
package com.jieli.bluetooth.bean.command;

import com.jieli.bluetooth.bean.base.CommandWithParamAndResponse;
import com.jieli.bluetooth.bean.base.CommonResponse;
import com.jieli.bluetooth.bean.parameter.UpdateSysInfoParam;
import com.jieli.bluetooth.constant.Command;

public class UpdateSysInfoCmd extends CommandWithParamAndResponse<UpdateSysInfoParam, CommonResponse> {

    public UpdateSysInfoCmd(UpdateSysInfoParam param) {
        super(Command.CMD_SYS_INFO_AUTO_UPDATE, "UpdateSysInfoCmd", param);
    }
}
