/*
 * Loads a NewInfo from a caller-built parameter map and reports it through an OnLoadListener.
 */
package com.telvaren.btbyyu.model;

import com.telvaren.btbyyu.base.OnLoadListener;
import com.qh.scrblibrary.entity.NewInfo;

import java.util.Map;

public interface IStoreModel {
    void loadTalk(Map<String, Object> map, OnLoadListener<NewInfo> loadListener);
}
