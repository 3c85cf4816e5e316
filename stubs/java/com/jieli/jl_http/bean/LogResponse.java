/*
 * Replacement for the chip maker's HTTP SDK (not the real SDK): the answer to an app log upload (no field of
 * it is read).
 */
package com.jieli.jl_http.bean;

public class LogResponse {
}
