/*
 * Replacement for the chip maker's Bluetooth SDK (not the real SDK): a command whose parameter and
 * response have known types.
 */
package com.jieli.bluetooth.bean.base;

@SuppressWarnings("unchecked")
public class CommandWithParamAndResponse<P extends BaseParameter, R extends CommonResponse> extends CommandBase {

    public CommandWithParamAndResponse(int id, String name, P param) {
        super(id, name);
        setParam(param);
    }

    public P getParam() {
        return (P) getBaseParam();
    }

    public R getResponse() {
        return (R) getBaseResponse();
    }
}
