/*
 * Loads a UserInfo, uploads an image file for a String result, and submits a RequestUserInfo
 * update that reports a Boolean, each through an OnLoadListener.
 */
package com.telvaren.btbyyu.model;

import com.telvaren.btbyyu.base.OnLoadListener;
import com.qh.scrblibrary.entity.UserInfo;
import com.qh.scrblibrary.http.entity.RequestUserInfo;

public interface IUpdateModel {
    void loadUserInfo(long userId, OnLoadListener<UserInfo> loadListener);

    void uploadImage(String filePath, OnLoadListener<String> loadListener);

    void updateInfo(RequestUserInfo requestUserInfo, OnLoadListener<Boolean> loadListener);
}
