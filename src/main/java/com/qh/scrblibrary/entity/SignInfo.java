package com.qh.scrblibrary.entity;

/**
 * One day the user signed in.
 */
public class SignInfo {

    private long signTime;

    public long getSignTime() {
        return signTime;
    }
}
