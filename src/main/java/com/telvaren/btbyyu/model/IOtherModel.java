/*
 * Loads a user's UserInfo, and queries or sets the attention relation from userId to targetId;
 * each result arrives through an OnLoadListener.
 */
package com.telvaren.btbyyu.model;

import com.telvaren.btbyyu.base.OnLoadListener;
import com.qh.scrblibrary.entity.UserInfo;

public interface IOtherModel {
    void loadUserInfo(long userId, OnLoadListener<UserInfo> onLoadListener);

    void attention(long userId, long targetId, boolean b, OnLoadListener<Boolean> loadListener);

    void isAttention(long userId, long targetId, OnLoadListener<Boolean> loadListener);
}
