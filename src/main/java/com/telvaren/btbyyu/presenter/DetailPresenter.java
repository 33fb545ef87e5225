/*
 * Drives a detail screen: like counts, comments, posting a comment, attention status and its
 * toggle, and typed user operations all go through DetailModel and land on IDetailView. Every
 * method has the same shape. It bails out if no view is attached, calls the model, and in each
 * callback returns early if isFinish is set, otherwise forwarding the value or the error text.
 * isFinish is reset in onCreate and set in onDestroy, so responses that arrive after destruction
 * are discarded.
 */
package com.telvaren.btbyyu.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.telvaren.btbyyu.base.OnLoadListener;
import com.telvaren.btbyyu.model.DetailModel;
import com.telvaren.btbyyu.model.IDetailModel;
import com.telvaren.btbyyu.view.IDetailView;
import com.qh.scrblibrary.base.BasePresenter;
import com.qh.scrblibrary.entity.TalkComment;

import java.util.Map;

public class DetailPresenter<T extends IDetailView> extends BasePresenter {

    private IDetailModel iDetailModel = new DetailModel();

    /**
     * Guards every callback below; all twelve success and error paths check it before using the
     * view.
     */
    private boolean isFinish = false;

    @Override
    public void onCreate(LifecycleOwner owner) {
        super.onCreate(owner);
        // Reset after super.onCreate so a presenter that has seen onDestroy starts delivering
        // again.
        isFinish = false;
    }


    @Override
    protected void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        // From here on, responses still in flight are ignored.
        isFinish = true;
    }

    /**
     * The map goes to the model unchanged, so its keys are whatever DetailModel expects.
     */
    public void loadLikeCount(Map<String,Object> map) {
        if (baseView.get() == null || iDetailModel == null)
            return;
        // The count arrives as a boxed Long and is handed to likeNum as is, so a null would reach
        // the view unchanged.
        iDetailModel.loadLikeCount(map, new OnLoadListener<Long>() {
            @Override
            public void onComplete(Long aLong) {
                if (isFinish)
                    return;
                ((IDetailView) baseView.get()).likeNum(aLong);
            }

            @Override
            public void onError(String err) {
                if (isFinish)
                    return;
                ((IDetailView) baseView.get()).showError(err);
            }
        });

    }

    public void loadComment(Map<String,Object> map) {
        if (baseView.get() == null || iDetailModel == null)
            return;
        iDetailModel.loadComment(map, new OnLoadListener<TalkComment>() {
            @Override
            public void onComplete(TalkComment comment) {
                if (isFinish)
                    return;
                ((IDetailView) baseView.get()).showResult(comment);
            }

            @Override
            public void onError(String err) {
                if (isFinish)
                    return;
                ((IDetailView) baseView.get()).showError(err);
            }
        });
    }


    /**
     * commentState gets the model's Boolean directly, so the view decides what true and false
     * mean.
     */
    public void commentTalk(Map<String,Object> map) {
        if (baseView.get() == null || iDetailModel == null)
            return;
        iDetailModel.commentTalk(map,new OnLoadListener<Boolean>() {
            @Override
            public void onComplete(Boolean aBoolean) {
                if (isFinish)
                    return;
                ((IDetailView) baseView.get()).commentState(aBoolean);
            }

            @Override
            public void onError(String err) {
                if (isFinish)
                    return;
                ((IDetailView) baseView.get()).showError(err);
            }
        });
    }

    /**
     * The answer goes to the view's isAttention method, not to attentionState, which keeps a
     * status query apart from a toggle result.
     */
    public void isAttention(long userId,long attentionId) {
        if (baseView.get() == null || iDetailModel == null)
            return;
        iDetailModel.isAttention(userId, attentionId, new OnLoadListener<Boolean>() {
            @Override
            public void onComplete(Boolean aBoolean) {
                if (isFinish)
                    return;
                ((IDetailView) baseView.get()).isAttention(aBoolean);
            }

            @Override
            public void onError(String err) {
                if (isFinish)
                    return;
                ((IDetailView) baseView.get()).showError(err);
            }
        });
    }

    /**
     * isAttention is passed to the model as given, and the view gets the model's Boolean back in
     * attentionState.
     */
    public void attention(long userId,long attentionId,boolean isAttention ) {
        if (baseView.get() == null || iDetailModel == null)
            return;
        iDetailModel.attention(userId, attentionId,isAttention, new OnLoadListener<Boolean>() {
            @Override
            public void onComplete(Boolean aBoolean) {
                if (isFinish)
                    return;
                ((IDetailView) baseView.get()).attentionState(aBoolean);
            }

            @Override
            public void onError(String err) {
                if (isFinish)
                    return;
                ((IDetailView) baseView.get()).showError(err);
            }
        });
    }


    /**
     * type is sent to the model and also captured in the callback. like(type, result) therefore
     * tells the view which operation answered; a call with type 1 reports like(1, true) on
     * success.
     */
    public void userTalkOperation(Map<String,Object> map,int type) {
        if (baseView.get() == null || iDetailModel == null)
            return;
        iDetailModel.userTalkOperation(map,type, new OnLoadListener<Boolean>() {
            @Override
            public void onComplete(Boolean aBoolean) {
                if (isFinish)
                    return;
                ((IDetailView) baseView.get()).like(type,aBoolean);
            }

            @Override
            public void onError(String err) {
                if (isFinish)
                    return;
                ((IDetailView) baseView.get()).showError(err);
            }
        });
    }


}
