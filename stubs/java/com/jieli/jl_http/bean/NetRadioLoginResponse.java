/*
 * Replacement for the chip maker's HTTP SDK (not the real SDK): the net radio login answer (its code is read).
 */
package com.jieli.jl_http.bean;

public class NetRadioLoginResponse<T> {
    private int code;

    public int getCode() {
        return code;
    }
}
