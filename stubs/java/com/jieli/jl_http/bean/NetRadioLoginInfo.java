/*
 * Replacement for the chip maker's HTTP SDK (not the real SDK): the net radio session of a login answer
 * (no field of it is read).
 */
package com.jieli.jl_http.bean;

public class NetRadioLoginInfo {
}
