/*
 * For a userId, loads a list of MineTalk.ListBean entries and, in a separate call, that user's
 * UserInfo, each through an OnLoadListener.
 */
package com.telvaren.btbyyu.model;

import com.telvaren.btbyyu.base.OnLoadListener;
import com.qh.scrblibrary.entity.MineTalk;
import com.qh.scrblibrary.entity.UserInfo;

import java.util.List;

public interface IOtherTalkModel {
    void loadTalkInfo(long userId, OnLoadListener<List<MineTalk.ListBean>> loadListener);

    void loadUserInfo(long userId, OnLoadListener<UserInfo> loadListener);
}
