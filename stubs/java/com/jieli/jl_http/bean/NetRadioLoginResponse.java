/*
 * Replacement for the chip maker's HTTP SDK (not the real SDK): the net radio login answer {code, msg, data}.
 */
package com.jieli.jl_http.bean;

public class NetRadioLoginResponse<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
