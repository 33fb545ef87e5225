package com.qh.scrblibrary.http.entity;

/**
 * Envelope of the base-url lookup; code 200 means data holds the url.
 */
public class ResultUrl<T> {

    private int code;
    private T data;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
