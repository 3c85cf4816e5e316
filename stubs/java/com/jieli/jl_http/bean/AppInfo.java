/*
 * Replacement for the chip maker's HTTP SDK (not the real SDK): an app log sent by uploadAppInfo (as JSON).
 */
package com.jieli.jl_http.bean;

public class AppInfo {
}
