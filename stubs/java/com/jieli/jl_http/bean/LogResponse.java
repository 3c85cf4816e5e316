/*
 * Replacement for the chip maker's HTTP SDK (not the real SDK): the answer to an app log upload: the id the
 * cloud gave the stored log.
 */
package com.jieli.jl_http.bean;

public class LogResponse {
    private int id;

    public int getId() {
        return id;
    }
}
