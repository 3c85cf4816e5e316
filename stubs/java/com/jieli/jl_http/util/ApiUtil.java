/*
 * Replacement for the chip maker's HTTP SDK (not the real SDK): argument checks.
 */
package com.jieli.jl_http.util;

public class ApiUtil {

    /** True for null, empty or blank text. */
    public static boolean checkIsEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }
}
