package com.qh.scrblibrary.http.entity;

/**
 * Body of the profile update; fields left null are not changed.
 */
public class RequestUserInfo {

    private long id;
    private String head;
    private String nickName;
    private String signature;

    public void setId(long id) {
        this.id = id;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
