package com.selviro.leisiteapp.base;

/**
 * Envelope of most server answers: errorCode 0 is success, message is the server text and data the
 * payload.
 */
public class PublicBean<T> {

    /**
     * A missing errorCode stays 0, which reads as success.
     */
    private int errorCode;
    private String message;
    private T data;

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
