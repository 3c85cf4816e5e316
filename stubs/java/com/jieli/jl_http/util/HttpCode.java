/*
 * Replacement for the chip maker's HTTP SDK (not the real SDK): messages of the client's error codes.
 */
package com.jieli.jl_http.util;

public class HttpCode {

    public static String translateErrorMsg(int code) {
        switch (code) {
            case 1000:
                return "http client is not ready";
            case 1001:
                return "invalid parameter";
            case 1002:
                return "network request failed";
            case 1003:
                return "http response error";
            case 1004:
                return "response data is empty or cannot be parsed";
            case 1007:
                return "server refused the request";
            case 1008:
                return "output file cannot be opened";
            case 1009:
                return "writing the file failed";
            default:
                return "unknown error: " + code;
        }
    }
}
