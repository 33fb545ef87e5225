/*
 * Read-only profile record: identity fields (id, uuid, phone, password) and display fields (nick
 * name, head, signature), with getters only and no constructor arguments, so values are set only
 * from outside this class's code.
 */
package com.qh.scrblibrary.entity;

/**
 * A user's profile as the servers return it.
 */
public class UserInfo {

    private long id;
    private String uuid;
    private String phone;
    private String password;
    private String nickName;
    private String head;
    private String signature;

    public long getId() {
        return id;
    }

    public String getUuid() {
        return uuid;
    }

    public String getPhone() {
        return phone;
    }

    public String getPassword() {
        return password;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHead() {
        return head;
    }

    public String getSignature() {
        return signature;
    }
}
