package com.qh.scrblibrary.http.entity;

/**
 * Envelope of the market ticker service.
 */
public class ResultMarket<T> {

    private T data;

    public T getData() {
        return data;
    }
}
