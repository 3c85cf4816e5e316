/*
 * Replacement for the chip maker's HTTP SDK (not the real SDK): one product design of the cloud's pages.
 */
package com.jieli.jl_http.bean;

public class ProductDesignMessage {
    private int id;
    private String name;
    private String content;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }
}
