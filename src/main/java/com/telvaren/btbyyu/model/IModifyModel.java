/*
 * Declares two map-built requests, resetPost and sendCode, each reporting a Boolean outcome to an
 * OnLoadListener.
 */
package com.telvaren.btbyyu.model;

import com.telvaren.btbyyu.base.OnLoadListener;

import java.util.Map;

public interface IModifyModel {
    void resetPost(Map<String,Object>map, OnLoadListener<Boolean> loadListener);

    void sendCode(Map<String, Object> map, OnLoadListener<Boolean> loadListener);
}
