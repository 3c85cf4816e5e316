/*
 * Replacement for the chip maker's HTTP SDK (not the real SDK): the net radio session: user and token (the
 * token is sent on later radio requests by RefreshTokenInterceptor).
 */
package com.jieli.jl_http.bean;

public class NetRadioLoginInfo {
    private String userId;
    private String token;

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }
}
