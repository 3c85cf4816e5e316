/*
 * Response envelope holding an error code, a message and a typed payload. getCode returns the
 * errorCode field, and success is judged only from that code.
 */
package com.selviro.ysappsystemlib.model;

public class HttpData<T> {
    private int errorCode;
    private String message;
    private T data;

    public int getCode() {
        return errorCode;
    }

    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * 是否请求成功
     */
    public boolean isRequestSucceed()  {
        // Only zero counts as success; any other value, negative ones included, is a failure.
        return errorCode == 0;
    }

    @Override
    public String toString() {
        return "HttpData{" +
                "errorCode=" + errorCode +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}
