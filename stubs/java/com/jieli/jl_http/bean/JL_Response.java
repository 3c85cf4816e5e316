/*
 * Replacement for the chip maker's HTTP SDK (not the real SDK): the cloud's answer {code, msg, data}, with
 * data already converted by HttpUtil.parseJsonData.
 */
package com.jieli.jl_http.bean;

public class JL_Response<T> {
    private final int code;
    private final T data;

    public JL_Response(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
