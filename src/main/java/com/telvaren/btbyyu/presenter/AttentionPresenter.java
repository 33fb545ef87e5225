/*
 * Connects an attention screen to AttentionTalkModel. Each public method checks that a view is
 * attached, starts one model request, and forwards the result or the error text to the
 * IAttentionView that baseView.get() returns when the callback runs.
 */
package com.telvaren.btbyyu.presenter;

import com.telvaren.btbyyu.base.OnLoadListener;
import com.telvaren.btbyyu.model.AttentionTalkModel;
import com.telvaren.btbyyu.model.IAttentionTalkModel;
import com.telvaren.btbyyu.view.IAttentionView;
import com.qh.scrblibrary.base.BasePresenter;
import com.qh.scrblibrary.entity.UserInfo;

import java.util.List;

public class AttentionPresenter<T extends IAttentionView> extends BasePresenter {

    private IAttentionTalkModel talkModel = new AttentionTalkModel();

    public void loadUser(long userId) {
        // If no view is attached the method returns quietly, so no request is made and nothing is
        // shown.
        if(baseView.get() == null || talkModel == null)
            return;
        talkModel.loadUser(userId, new OnLoadListener<List<UserInfo>>() {
            @Override
            public void onComplete(List<UserInfo> userInfos) {
                ((IAttentionView) baseView.get()).resultUser(userInfos);
            }

            @Override
            public void onError(String err) {
                ((IAttentionView) baseView.get()).showError(err);
            }
        });
    }


    /**
     * position is not sent to the model. The listener captures it and hands it back with
     * attentionState, so the view knows which item the result belongs to.
     */
    public void attention(long userId, long attentionId, boolean isAttentioned,int position) {
        if(baseView.get() == null || talkModel == null)
            return;
        talkModel.attention(userId, attentionId, isAttentioned, new OnLoadListener<Boolean>() {
            @Override
            public void onComplete(Boolean aBoolean) {
                ((IAttentionView) baseView.get()).attentionState(aBoolean,position);
            }

            @Override
            public void onError(String err) {
                ((IAttentionView) baseView.get()).showError(err);
            }
        });
    }

}
