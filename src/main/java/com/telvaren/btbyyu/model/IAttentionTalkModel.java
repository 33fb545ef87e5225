/*
 * Contract for loading recommended users for a user id and for changing attention state, with
 * results sent to an OnLoadListener.
 */
package com.telvaren.btbyyu.model;

import com.telvaren.btbyyu.base.OnLoadListener;
import com.qh.scrblibrary.entity.UserInfo;

import java.util.List;

public interface IAttentionTalkModel {

    void loadUser(long userId, OnLoadListener<List<UserInfo>> loadListener);

    void attention(long userId, long fansId, boolean isUp, OnLoadListener<Boolean> loadListener);
}
