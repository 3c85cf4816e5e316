/*
 * Replacement for the chip maker's HTTP SDK (not the real SDK): result of a cloud request, called on the main
 * thread (HttpUtil).
 */
package com.jieli.jl_http.interfaces;

public interface IActionListener<T> {

    void onSuccess(T data);

    void onError(int code, String message);
}
