/*
 * Contract for one talk's detail data: a count, comments, posting a comment, attention state and
 * talk operations.
 */
package com.telvaren.btbyyu.model;

import com.telvaren.btbyyu.base.OnLoadListener;
import com.qh.scrblibrary.entity.TalkComment;

import java.util.Map;

public interface IDetailModel {

    void loadLikeCount(Map<String, Object> params, OnLoadListener<Long> loadListener);

    void loadComment(Map<String, Object> params, OnLoadListener<TalkComment> loadListener);

    void commentTalk(Map<String, Object> params, OnLoadListener<Boolean> loadListener);

    void isAttention(long userId, long fansId, OnLoadListener<Boolean> loadListener);

    void attention(long userId, long fansId, boolean isUp, OnLoadListener<Boolean> loadListener);

    /**
     * In DetailModel, only type 2 leads to onComplete, while errors reach onError for any type.
     */
    void userTalkOperation(Map<String, Object> params, int type, OnLoadListener<Boolean> loadListener);

}
