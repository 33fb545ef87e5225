/*
 * Serves a fans list screen through FollowModel. loadFollow fetches FansInfo for the map's query,
 * isAttention asks one entry's attention state, and attention changes it. Each method does nothing
 * when no view is attached. The per-item methods carry the list position through the request so
 * the view can apply the answer to the right entry. No lifecycle flag is kept, so callbacks always
 * call whatever view baseView.get() returns at that time.
 */
package com.telvaren.btbyyu.presenter;

import com.telvaren.btbyyu.base.OnLoadListener;
import com.telvaren.btbyyu.model.FollowModel;
import com.telvaren.btbyyu.model.IFollowModel;
import com.telvaren.btbyyu.view.IFollowView;
import com.qh.scrblibrary.base.BasePresenter;
import com.qh.scrblibrary.entity.FansInfo;

import java.util.Map;

public class FollowPresenter<T extends IFollowView> extends BasePresenter {

    private IFollowModel followModel = new FollowModel();


    public void loadFollow(Map<String, Object> map) {
        if (baseView.get() == null || followModel == null)
            return;
        followModel.loadFollow(map, new OnLoadListener<FansInfo>() {
            @Override
            public void onComplete(FansInfo fansInfo) {
                ((IFollowView) baseView.get()).fansData(fansInfo);
            }

            @Override
            public void onError(String err) {
                ((IFollowView) baseView.get()).showError(err);
            }
        });
    }

    /**
     * position is not sent to the model. The anonymous listener captures it and returns it with
     * attentionState.
     */
    public void attention(long userId, long attentionId, boolean isAttention,int position) {
        if (baseView.get() == null || followModel == null)
            return;
        followModel.attention(userId, attentionId, isAttention, new OnLoadListener<Boolean>() {
            @Override
            public void onComplete(Boolean aBoolean) {
                ((IFollowView) baseView.get()).attentionState(aBoolean,position);
            }

            @Override
            public void onError(String err) {
                ((IFollowView) baseView.get()).showError(err);
            }
        });
    }

    /**
     * Unlike attention, position is also passed to the model here, and the view gets it back with
     * the Boolean in isAttention.
     */
    public void isAttention(long userId, long attentionId,int position) {
        if (baseView.get() == null || followModel == null)
            return;
        followModel.isAttention(userId, attentionId, position,new OnLoadListener<Boolean>() {
            @Override
            public void onComplete(Boolean aBoolean) {
                ((IFollowView) baseView.get()).isAttention(aBoolean,position);
            }

            @Override
            public void onError(String err) {
                ((IFollowView) baseView.get()).showError(err);
            }
        });
    }
}
