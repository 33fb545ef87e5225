package com.qh.scrblibrary.http.entity;

/**
 * Body of the talk list query: the search text and the page wanted.
 */
public class RequestTalkList {

    private String content;
    private int pageNumber;
    private int pageSize;

    public RequestTalkList(String content, int pageNumber, int pageSize) {
        this.content = content;
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
    }
}
