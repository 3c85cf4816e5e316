/*
 * Replacement for the chip maker's HTTP SDK (not the real SDK): a net radio list answer (its code is read).
 */
package com.jieli.jl_http.bean;

public class NetRadioResponse<T> {
    private int code;

    public int getCode() {
        return code;
    }
}
