/*
 * Gathers the requests for one talk's detail data: a count, comments, posting a comment, attention
 * state and talk operations, each one request through ApiManager. Every method subscribes through
 * RxSchedulers and BaseObserver and passes the payload to the given OnLoadListener. Only
 * commentTalk, attention and userTalkOperation forward failures to the listener; the other three
 * leave errors to BaseObserver.
 */
package com.telvaren.btbyyu.model;

import com.telvaren.btbyyu.base.OnLoadListener;
import com.telvaren.btbyyu.http.ApiManager;
import com.qh.scrblibrary.entity.TalkComment;
import com.qh.scrblibrary.http.BaseObserver;
import com.qh.scrblibrary.http.RxSchedulers;
import com.qh.scrblibrary.http.entity.Result;

import java.util.Map;

public class DetailModel implements IDetailModel {

    @Override
    public void loadLikeCount(Map<String, Object> params, OnLoadListener<Long> loadListener) {
        // The value comes from getUserTalkListCount with the same parameter map and reaches the
        // listener unchanged.
        ApiManager.getUserTalkListCount(params).compose(RxSchedulers.<Long>compose())
                .subscribe(new BaseObserver<Long>() {

                    @Override
                    protected void getData(Long count) {
                        loadListener.onComplete(count);
                    }
                });
    }

    @Override
    public void loadComment(Map<String, Object> params, OnLoadListener<TalkComment> loadListener) {
        // params goes to getTalkCommentByUserId as it is, and the listener gets the whole
        // TalkComment.
        ApiManager.getTalkCommentByUserId(params).compose(RxSchedulers.<TalkComment>compose())
                .subscribe(new BaseObserver<TalkComment>() {

                    @Override
                    protected void getData(TalkComment talkComment) {
                        loadListener.onComplete(talkComment);
                    }
                });
    }

    @Override
    public void commentTalk(Map<String, Object> params, final OnLoadListener<Boolean> loadListener) {
        ApiManager.commentTalk(params).compose(RxSchedulers.<Boolean>compose())
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    protected void getData(Boolean data) {
                        loadListener.onComplete(data);
                    }

                    @Override
                    public void error(String msg) {
                        // BaseObserver's handling runs first, and then the same message is
                        // forwarded.
                        super.error(msg);
                        loadListener.onError(msg);
                    }
                });
    }

    @Override
    public void isAttention(long userId, long fansId, final OnLoadListener<Boolean> loadListener) {
        ApiManager.isAttention(userId, fansId).compose(RxSchedulers.<Boolean>compose())
                .subscribe(new BaseObserver<Boolean>() {

                    @Override
                    protected void getData(Boolean data) {
                        loadListener.onComplete(data);
                    }
                });
    }

    @Override
    public void attention(long userId, long fansId, boolean isUp, final OnLoadListener<Boolean> loadListener) {
        // Sends the same request as FollowModel.attention and AttentionTalkModel.attention, with
        // the same success and error forwarding.
        ApiManager.attention(userId, fansId, isUp).compose(RxSchedulers.<Boolean>compose())
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    protected void getData(Boolean data) {
                        loadListener.onComplete(data);
                    }

                    @Override
                    public void error(String msg) {
                        super.error(msg);
                        loadListener.onError(msg);
                    }
                });
    }

    @Override
    public void userTalkOperation(Map<String, Object> params, final int type,final OnLoadListener<Boolean> loadListener) {
        ApiManager.userTalkOperation(params).compose(RxSchedulers.<Boolean>compose())
                .subscribe(new BaseObserver<Boolean>() {

                    @Override
                    protected void getData(Boolean data) {
                        // Success is reported only when type is 2. For example, with type 1 a
                        // success reaches no listener, while an error still goes to onError for
                        // every type.
                        if (type == 2) {
                            loadListener.onComplete(data);
                        }
                    }

                    @Override
                    public void error(String msg) {
                        super.error(msg);
                        loadListener.onError(msg);
                    }
                });
    }

}
