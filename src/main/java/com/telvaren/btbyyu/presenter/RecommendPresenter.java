/*
 * Backs a recommended-posts list. Through an IRecommendModel it loads posts, blocks content, and
 * follows or unfollows authors, with every request map or id supplied by the caller. Results go to
 * the matching IRecommendView methods, and failures from all three requests go to showError. No
 * lifecycle flag is kept, so callbacks reach the view whenever they arrive.
 */
package com.telvaren.btbyyu.presenter;

import com.telvaren.btbyyu.base.OnLoadListener;
import com.telvaren.btbyyu.model.IRecommendModel;
import com.telvaren.btbyyu.model.RecommendModel;
import com.telvaren.btbyyu.view.IRecommendView;
import com.qh.scrblibrary.base.BasePresenter;
import com.qh.scrblibrary.entity.MineTalk;

import java.util.Map;

public class RecommendPresenter<T extends IRecommendView> extends BasePresenter {

    private IRecommendModel iRecommendModel = new RecommendModel();

    /**
     * 加载推荐
     *
     * @param map
     */
    public void loadTalk(Map<String, Object> map) {
        if (baseView.get() == null || iRecommendModel == null) {
            return;
        }
        // The whole MineTalk result, not only its list, is handed to resultTalk.
        iRecommendModel.loadTalk(map, new OnLoadListener<MineTalk>() {
            @Override
            public void onComplete(MineTalk data) {
                ((IRecommendView) baseView.get()).resultTalk(data);
            }

            @Override
            public void onError(String msg) {
                ((IRecommendView) baseView.get()).showError(msg);
            }
        });
    }

    /**
     * 屏蔽
     *
     * @param map
     */
    public void block(Map<String, Object> map) {
        if (baseView.get() == null || iRecommendModel == null) {
            return;
        }
        // The map is forwarded as-is, and the model's Boolean reply goes to the view's block
        // method.
        iRecommendModel.block(map, new OnLoadListener<Boolean>() {
            @Override
            public void onComplete(Boolean data) {
                ((IRecommendView) baseView.get()).block(data);
            }

            @Override
            public void onError(String msg) {
                ((IRecommendView) baseView.get()).showError(msg);
            }
        });
    }

    /**
     * 关注和取消关注
     *
     * @param userId         用户id
     * @param targetId       目标id
     * @param authentication true=关注 false=取消关注
     * @param position       位置
     */
    public void attention(long userId, long targetId, boolean authentication, int position) {
        if (baseView.get() == null || iRecommendModel == null) {
            return;
        }
        // position is never sent to the model; the callback captures it and returns it alongside
        // the result so the view knows which item to update, e.g. attention(u, t, true, 3) ends in
        // attentionState(data, 3).
        iRecommendModel.attention(userId, targetId, authentication, new OnLoadListener<Boolean>() {
            @Override
            public void onComplete(Boolean data) {
                ((IRecommendView) baseView.get()).attentionState(data, position);
            }

            @Override
            public void onError(String msg) {
                ((IRecommendView) baseView.get()).showError(msg);
            }
        });
    }

}
