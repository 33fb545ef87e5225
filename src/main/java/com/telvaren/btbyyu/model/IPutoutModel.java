/*
 * uploadImage turns a file path into a String result, and load submits picture, userId and
 * content, returning a MyTalk through an OnLoadListener.
 */
package com.telvaren.btbyyu.model;

import com.telvaren.btbyyu.base.OnLoadListener;
import com.qh.scrblibrary.entity.MyTalk;

public interface IPutoutModel {
    void uploadImage(String filePath, OnLoadListener<String> loadListener);

    void load(String picture, long userId, String content, OnLoadListener<MyTalk> loadListener);
}
