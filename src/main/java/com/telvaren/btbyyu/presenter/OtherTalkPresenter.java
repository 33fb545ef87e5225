/*
 * Fetches another user's posts and profile through an IOtherTalkModel, both keyed by the user id
 * the attached IOtherTalkView returns. The two methods are independent, and each delivers its
 * result to its own view method, showTalkInfo or showUserInfo. Errors from either go to showError.
 * No lifecycle flag is kept here, so callbacks reach the view whenever the model answers.
 */
package com.telvaren.btbyyu.presenter;

import com.telvaren.btbyyu.base.OnLoadListener;
import com.telvaren.btbyyu.model.IOtherTalkModel;
import com.telvaren.btbyyu.model.OtherTalkModel;
import com.telvaren.btbyyu.view.IOtherTalkView;
import com.qh.scrblibrary.base.BasePresenter;
import com.qh.scrblibrary.entity.MineTalk;
import com.qh.scrblibrary.entity.UserInfo;

import java.util.List;

public class OtherTalkPresenter<T extends IOtherTalkView> extends BasePresenter {

    private IOtherTalkModel iOtherTalkModel = new OtherTalkModel();

    /**
     * 加载他人说说
     */
    public void loadTalkInfo(){
        if(baseView.get() == null || iOtherTalkModel == null){
            return;
        }
        // The model yields the list of post entries (MineTalk.ListBean) directly, not the MineTalk
        // wrapper that RecommendPresenter receives.
        iOtherTalkModel.loadTalkInfo(((IOtherTalkView) baseView.get()).userId(), new OnLoadListener<List<MineTalk.ListBean>>() {
            @Override
            public void onComplete(List<MineTalk.ListBean> data) {
                ((IOtherTalkView) baseView.get()).showTalkInfo(data);
            }

            @Override
            public void onError(String msg) {
                ((IOtherTalkView) baseView.get()).showError(msg);
            }
        });
    }

    /**
     * 加载用户信息
     */
    public void loadUserInfo(){
        if(baseView.get() == null || iOtherTalkModel == null){
            return;
        }
        // Uses the same user id as loadTalkInfo, and the two calls share no state, so they can run
        // in either order.
        iOtherTalkModel.loadUserInfo(((IOtherTalkView) baseView.get()).userId(), new OnLoadListener<UserInfo>() {
            @Override
            public void onComplete(UserInfo data) {
                ((IOtherTalkView) baseView.get()).showUserInfo(data);
            }

            @Override
            public void onError(String msg) {
                ((IOtherTalkView) baseView.get()).showError(msg);
            }
        });
    }

}
