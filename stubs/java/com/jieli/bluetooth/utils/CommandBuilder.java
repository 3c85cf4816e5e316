/*
 * Replacement for the chip maker's Bluetooth SDK (not the real SDK): builds RCSP commands.
 */
package com.jieli.bluetooth.utils;

import com.jieli.bluetooth.bean.base.AttrBean;
import com.jieli.bluetooth.bean.base.CommandBase;
import com.jieli.bluetooth.bean.base.CommandWithParamAndResponse;
import com.jieli.bluetooth.bean.base.CommonResponse;
import com.jieli.bluetooth.bean.command.GetSysInfoCmd;
import com.jieli.bluetooth.bean.command.GetTargetInfoCmd;
import com.jieli.bluetooth.bean.command.SetSysInfoCmd;
import com.jieli.bluetooth.bean.command.custom.CustomCmd;
import com.jieli.bluetooth.bean.parameter.CustomParam;
import com.jieli.bluetooth.bean.parameter.GetSysInfoParam;
import com.jieli.bluetooth.bean.parameter.IntParam;
import com.jieli.bluetooth.bean.parameter.UpdateSysInfoParam;
import com.jieli.bluetooth.constant.Command;

import java.util.List;

public class CommandBuilder {

    public static CommandBase buildCustomCmd(byte[] data) {
        return new CustomCmd(new CustomParam(data));
    }

    public static CommandBase buildGetDeviceInfoCmd(int mask) {
        return new GetTargetInfoCmd(mask);
    }

    public static CommandBase buildGetSysInfoCmd(byte function, int mask) {
        return new GetSysInfoCmd(new GetSysInfoParam(function, mask));
    }

    public static CommandBase buildSetSysInfoCmd(byte function, List<AttrBean> attrs) {
        return new SetSysInfoCmd(new UpdateSysInfoParam(function, attrs));
    }

    public static CommandBase buildSwitchModeCmd(byte mode) {
        return new CommandWithParamAndResponse<IntParam, CommonResponse>(Command.CMD_SWITCH_DEVICE_MODE, "SwitchModeCmd", new IntParam(mode & 0xFF));
    }

    public static CommandBase buildRebootCmd() {
        return new CommandBase(Command.CMD_REBOOT_DEVICE, "RebootDeviceCmd");
    }
}
