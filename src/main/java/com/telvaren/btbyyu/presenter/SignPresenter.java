/*
 * Manages check-in for a given user id through an ISignModel. loadSignList fetches the check-in
 * records, signNow performs a check-in, and hasSign asks whether the user has already checked in.
 * Each result is routed to its own ISignView method, and every failure goes to showError. The
 * isFinish flag, cleared in onCreate and set in onDestroy, is checked in all six callbacks, so
 * nothing reaches the view after the lifecycle owner is destroyed.
 */
package com.telvaren.btbyyu.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.telvaren.btbyyu.base.OnLoadListener;
import com.telvaren.btbyyu.model.ISignModel;
import com.telvaren.btbyyu.model.SignModel;
import com.telvaren.btbyyu.view.ISignView;
import com.qh.scrblibrary.base.BasePresenter;
import com.qh.scrblibrary.entity.SignInfo;

import java.util.List;

public class SignPresenter<T extends ISignView> extends BasePresenter {

    private ISignModel iSignModel = new SignModel();

    /**
     * Starts false, so a presenter used before onCreate still delivers results; only the lifecycle
     * methods change it.
     */
    private boolean isFinish = false;

    @Override
    public void onCreate(LifecycleOwner owner) {
        super.onCreate(owner);
        isFinish = false;
    }

    @Override
    protected void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        isFinish = true;
    }

    /**
     * 签到列表
     * @param userId 用户id
     */
    public void loadSignList(long userId){
        if(baseView.get() == null || iSignModel == null){
            return;
        }
        // The records arrive as a List<SignInfo> and go unchanged to showResult; an empty list is
        // forwarded as is.
        iSignModel.loadSignList(userId, new OnLoadListener<List<SignInfo>>() {
            @Override
            public void onComplete(List<SignInfo> data) {
                if(!isFinish){
                    ((ISignView) baseView.get()).showResult(data);
                }
            }

            @Override
            public void onError(String msg) {
                if(!isFinish){
                    ((ISignView) baseView.get()).showError(msg);
                }
            }
        });
    }

    /**
     * 签到
     * @param userId 用户id
     */
    public void signNow(long userId){
        if(baseView.get() == null || iSignModel == null){
            return;
        }
        // The model's Boolean reply goes to signState; the presenter does not refresh the list or
        // the signed flag itself.
        iSignModel.signNow(userId, new OnLoadListener<Boolean>() {
            @Override
            public void onComplete(Boolean data) {
                if(!isFinish){
                    ((ISignView) baseView.get()).signState(data);
                }
            }

            @Override
            public void onError(String msg) {
                if(!isFinish){
                    ((ISignView) baseView.get()).showError(msg);
                }
            }
        });
    }

    /**
     * 查询是否已签到
     * @param userId 用户id
     */
    public void hasSign(long userId){
        if(baseView.get() == null || iSignModel == null){
            return;
        }
        // Query only; its answer goes to showIsSign, kept apart from the signState callback of
        // signNow.
        iSignModel.hasSign(userId, new OnLoadListener<Boolean>() {
            @Override
            public void onComplete(Boolean data) {
                if(!isFinish){
                    ((ISignView) baseView.get()).showIsSign(data);
                }
            }

            @Override
            public void onError(String msg) {
                if(!isFinish){
                    ((ISignView) baseView.get()).showError(msg);
                }
            }
        });
    }

}
