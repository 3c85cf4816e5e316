/*
 * Replacement for the chip maker's HTTP SDK (not the real SDK): one product design of the cloud's pages.
 */
package com.jieli.jl_http.bean;

public class ProductDesignMessage {
    private int id;

    public int getId() {
        return id;
    }
}
