/*
 * Replacement for the chip maker's Bluetooth SDK (not the real SDK): an RCSP command: its id, the
 * status of the answer (0 = success), the parameter sent and the response received.
 */
package com.jieli.bluetooth.bean.base;

public class CommandBase {

    private final int id;
    private final String name;
    private int status;
    private BaseParameter param;
    private CommonResponse response;

    public CommandBase(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public CommandBase setStatus(int status) {
        this.status = status;
        return this;
    }

    public CommandBase setParam(BaseParameter param) {
        this.param = param;
        return this;
    }

    public BaseParameter getBaseParam() {
        return param;
    }

    public CommandBase setResponse(CommonResponse response) {
        this.response = response;
        return this;
    }

    public CommonResponse getBaseResponse() {
        return response;
    }

    @Override
    public String toString() {
        return name + "{id=" + id + ", status=" + status + "}";
    }
}
