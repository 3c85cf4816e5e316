/*
 * Replacement for the chip maker's HTTP SDK (not the real SDK): the cloud's base URLs, under the host set by
 * the "jl.host" property (default this machine), one path prefix per service.
 */
package com.jieli.jl_http.util;

public class Constant {

    private static final String HOST = host();

    public static final String BASE_URL_JL = HOST + "jl/";
    public static final String BASE_URL_JL_LOG = HOST + "jl-log/";
    public static final String BASE_URL_JL_NET_RADIO = HOST + "jl-radio/";

    private static String host() {
        String host = System.getProperty("jl.host", "http://127.0.0.1:18080/");
        return host.endsWith("/") ? host : host + "/";
    }
}
