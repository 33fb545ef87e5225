package com.qh.scrblibrary.http.entity;

/**
 * Envelope of the app's own servers: success and msg tell the outcome, data carries the payload.
 */
public class Result<T> {

    private int code;
    private String msg;
    private T data;
    private boolean success;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }
}
