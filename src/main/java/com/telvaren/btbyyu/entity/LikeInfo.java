package com.telvaren.btbyyu.entity;

import org.litepal.crud.LitePalSupport;

/**
 * A talk liked on this device, kept in the local database.
 */
public class LikeInfo extends LitePalSupport {

    private long talkId;

    public long getTalkId() {
        return talkId;
    }

    public void setTalkId(long talkId) {
        this.talkId = talkId;
    }
}
