/*
 * Fetches one user's UserInfo by id and reports the result through an OnLoadListener.
 */
package com.telvaren.btbyyu.model;

import com.telvaren.btbyyu.base.OnLoadListener;
import com.qh.scrblibrary.entity.UserInfo;

public interface IMineModel {
    void loadUser(long userId, OnLoadListener<UserInfo> loadListener);
}
