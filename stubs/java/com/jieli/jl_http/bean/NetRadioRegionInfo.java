/*
 * Replacement for the chip maker's HTTP SDK (not the real SDK): a net radio region (its code is the argument of
 * requestNetRadioListByRegion).
 */
package com.jieli.jl_http.bean;

public class NetRadioRegionInfo {
}
