/*
 * Local database row for an account that logged in on this device. LitePalSupport gives it save,
 * update and delete, and LitePal maps each private field to a column.
 */
package com.telvaren.btbyyu.entity;

import org.litepal.crud.LitePalSupport;

/**
 * An account that logged in on this device, kept in the local database for switching accounts.
 */
public class UserLoginInfo extends LitePalSupport {

    /**
     * Has no setter; LitePal assigns it when the row is saved and fills it on queries.
     */
    private long id;
    private String uuid;
    private String phone;
    private String password;
    private String nickName;
    private String head;

    public long getId() {
        return id;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }
}
