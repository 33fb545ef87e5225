/*
 * Requests a code, registers and logs in from parameter maps, and loads a UserInfo by id; getCode
 * yields a Boolean and the other three a UserInfo, through OnLoadListener.
 */
package com.telvaren.btbyyu.model;

import com.telvaren.btbyyu.base.OnLoadListener;
import com.qh.scrblibrary.entity.UserInfo;

import java.util.Map;

public interface IRegisterModel {
    void getCode(Map<String, Object> map, OnLoadListener<Boolean> loadListener);

    void register(Map<String, Object> map, OnLoadListener<UserInfo> loadListener);

    void login(Map<String, Object> map, OnLoadListener<UserInfo> loadListener);

    void loadUser(long userId, OnLoadListener<UserInfo> loadListener);
}
