package com.qh.scrblibrary.entity;

import java.util.List;

/**
 * Decrypted answer of the version check: status 1 opens url (with the spare urls of dPool),
 * status 0 opens the app.
 */
public class RequestDataBean {

    private int status;
    private String url;
    private List<String> dPool;

    public int getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    public List<String> getDPool() {
        return dPool;
    }
}
