/*
 * Contract for logging in with a parameter map, loading a user by id and the getCode request, each
 * answered through an OnLoadListener.
 */
package com.telvaren.btbyyu.model;

import com.telvaren.btbyyu.base.OnLoadListener;
import com.qh.scrblibrary.entity.UserInfo;

import java.util.Map;

public interface ILoginModel {

    void load(Map<String, Object> params, OnLoadListener<UserInfo> loadListener);

    void loadUser(long userId, OnLoadListener<UserInfo> loadListener);

    void getCode(Map<String, Object> params, OnLoadListener<Boolean> loadListener);
}
