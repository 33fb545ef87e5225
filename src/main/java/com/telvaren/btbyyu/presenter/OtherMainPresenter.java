/*
 * Loads another user's profile and handles following that user. It calls an IOtherModel and passes
 * each result to the attached IOtherView. An isFinish flag is cleared in onCreate and set in
 * onDestroy, and every callback checks it, so results that arrive after the lifecycle owner is
 * destroyed are dropped instead of reaching the view. Each public method returns early when there
 * is no view or model.
 */
package com.telvaren.btbyyu.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.telvaren.btbyyu.base.OnLoadListener;
import com.telvaren.btbyyu.model.IOtherModel;
import com.telvaren.btbyyu.model.OtherModel;
import com.telvaren.btbyyu.view.IOtherView;
import com.qh.scrblibrary.base.BasePresenter;
import com.qh.scrblibrary.entity.UserInfo;

/**
 * 他人主页
 *
 * @param <T>
 */
public class OtherMainPresenter<T extends IOtherView> extends BasePresenter {

    private IOtherModel iOtherModel = new OtherModel();

    /**
     * Shared by all six callbacks below; only the lifecycle methods write it, and the callbacks
     * only read it.
     */
    private boolean isFinish = false;

    @Override
    public void onCreate(LifecycleOwner owner) {
        super.onCreate(owner);
        // Reset here so a presenter reused after a destroy/create cycle delivers results again.
        isFinish = false;
    }

    @Override
    protected void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        // Set after the base teardown; any request still in flight then completes without touching
        // the view.
        isFinish = true;
    }

    /**
     * 加载用户信息
     */
    public void loadUserInfo(){
        if(baseView.get() == null || iOtherModel == null){
            return;
        }
        // The profile is fetched for whatever id the view reports at the moment of the call.
        iOtherModel.loadUserInfo(((IOtherView) baseView.get()).userId(), new OnLoadListener<UserInfo>() {
            @Override
            public void onComplete(UserInfo data) {
                if(!isFinish){
                    ((IOtherView) baseView.get()).showResult(data);
                }
            }

            @Override
            public void onError(String msg) {
                if(!isFinish){
                    ((IOtherView) baseView.get()).showError(msg);
                }
            }
        });
    }

    /**
     * 关注和取消关注
     * @param userId 用户id
     * @param targetId 目标id
     * @param authentication true=关注 false=取消关注
     */
    public void attention(long userId,long targetId,boolean authentication){
        if(baseView.get() == null || iOtherModel == null){
            return;
        }
        // authentication picks the direction (true follows, false unfollows); the Boolean the
        // model returns is passed unchanged to attentionState.
        iOtherModel.attention(userId, targetId, authentication, new OnLoadListener<Boolean>() {
            @Override
            public void onComplete(Boolean data) {
                if(!isFinish){
                    ((IOtherView) baseView.get()).attentionState(data);
                }
            }

            @Override
            public void onError(String msg) {
                if(!isFinish){
                    ((IOtherView) baseView.get()).showError(msg);
                }
            }
        });
    }

    /**
     * 查询是否关注
     * @param userId 用户id
     * @param targetId 目标id
     */
    public void isAttention(long userId,long targetId){
        if(baseView.get() == null || iOtherModel == null){
            return;
        }
        // Read-only query; the answer goes to the view's isAttention, not to attentionState.
        iOtherModel.isAttention(userId, targetId, new OnLoadListener<Boolean>() {
            @Override
            public void onComplete(Boolean data) {
                if(!isFinish){
                    ((IOtherView) baseView.get()).isAttention(data);
                }
            }

            @Override
            public void onError(String msg) {
                if(!isFinish){
                    ((IOtherView) baseView.get()).showError(msg);
                }
            }
        });
    }

}
