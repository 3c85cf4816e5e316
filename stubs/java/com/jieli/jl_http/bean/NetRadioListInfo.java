/*
 * Replacement for the chip maker's HTTP SDK (not the real SDK): a station of a net radio region.
 */
package com.jieli.jl_http.bean;

public class NetRadioListInfo {
}
