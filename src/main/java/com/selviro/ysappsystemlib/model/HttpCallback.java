/*
 * Generic listener: onSuccess receives typed data, and onFailure receives an error code and
 * message.
 */
package com.selviro.ysappsystemlib.model;

public interface HttpCallback<T> {

    void onSuccess(T data);

    void onFailure(int code, String msg);
}
