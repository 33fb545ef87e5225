/*
 * Contract for the follow list and for reading or changing attention state between two user ids,
 * with results through an OnLoadListener.
 */
package com.telvaren.btbyyu.model;

import com.telvaren.btbyyu.base.OnLoadListener;
import com.qh.scrblibrary.entity.FansInfo;

import java.util.Map;

public interface IFollowModel {

    void loadFollow(Map<String, Object> params, OnLoadListener<FansInfo> loadListener);

    void attention(long userId, long fansId, boolean isUp, OnLoadListener<Boolean> loadListener);

    void isAttention(long userId, long fansId, int type, OnLoadListener<Boolean> loadListener);

}
