/*
 * Replacement for the chip maker's HTTP SDK (not the real SDK): a net radio list answer {code, msg, data[]}.
 */
package com.jieli.jl_http.bean;

import java.util.List;

public class NetRadioResponse<T> {
    private int code;
    private String msg;
    private List<T> data;

    public int getCode() {
        return code;
    }

    public List<T> getData() {
        return data;
    }
}
