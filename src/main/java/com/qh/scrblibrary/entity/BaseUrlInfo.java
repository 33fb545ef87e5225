package com.qh.scrblibrary.entity;

/**
 * The base url of the app's own server.
 */
public class BaseUrlInfo {

    private String url;

    public String getUrl() {
        return url;
    }
}
