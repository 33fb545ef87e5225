/*
 * Loads NewInfo data through a StoreModel built in the constructor and hands the outcome to the
 * attached IStoreView: showResult on success, showError with the message on failure. An isFinish
 * flag, cleared in onCreate and set in onDestroy, is checked inside both callbacks, so replies
 * that arrive after the owner is destroyed are dropped.
 */
package com.telvaren.btbyyu.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.telvaren.btbyyu.base.OnLoadListener;
import com.telvaren.btbyyu.model.IStoreModel;
import com.telvaren.btbyyu.model.StoreModel;
import com.telvaren.btbyyu.view.IStoreView;
import com.qh.scrblibrary.base.BasePresenter;
import com.qh.scrblibrary.entity.NewInfo;

import java.util.Map;

public class StorePresenter<T extends IStoreView> extends BasePresenter {

    private IStoreModel iStoreModel;

    public StorePresenter(){
        iStoreModel = new StoreModel();
    }

    private boolean isFinish = false;

    @Override
    public void onCreate(LifecycleOwner owner) {
        super.onCreate(owner);
        // Cleared again so that a later create after a destroy lets results through once more.
        isFinish = false;
    }

    @Override
    protected void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        isFinish = true;
    }

    /**
     * 获取资讯数据
     */
    public void loadTalk(Map<String,Object> map){
        // Without a view or a model, no request is made and neither callback runs.
        if (baseView.get() != null && iStoreModel != null){
            iStoreModel.loadTalk(map, new OnLoadListener<NewInfo>() {
                @Override
                public void onComplete(NewInfo newInfo) {
                    if (!isFinish){
                        ((IStoreView)baseView.get()).showResult(newInfo);
                    }

                }

                @Override
                public void onError(String result) {
                    if (!isFinish){
                        ((IStoreView)baseView.get()).showError(result);
                    }

                }
            });
        }
    }
}
