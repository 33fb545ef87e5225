/*
 * Loads a MineTalk from a parameter map, sends a block request, and sets attention from fromId to
 * toId, each result arriving through an OnLoadListener.
 */
package com.telvaren.btbyyu.model;

import com.telvaren.btbyyu.base.OnLoadListener;
import com.qh.scrblibrary.entity.MineTalk;

import java.util.Map;

public interface IRecommendModel {
    void loadTalk(Map<String,Object>map, OnLoadListener<MineTalk> loadListener);

    void block(Map<String, Object> map, OnLoadListener<Boolean> loadListener);

    void attention(long fromId, long toId, boolean att, OnLoadListener<Boolean> loadListener);
}
