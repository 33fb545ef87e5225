/*
 * Loads a project's news list by passing the request map to ApiManager.getNewListByProject,
 * applying RxSchedulers.compose for threading, and forwarding what BaseObserver delivers to the
 * listener.
 */
package com.telvaren.btbyyu.model;

import com.telvaren.btbyyu.base.OnLoadListener;
import com.telvaren.btbyyu.http.ApiManager;
import com.qh.scrblibrary.entity.NewInfo;
import com.qh.scrblibrary.http.BaseObserver;
import com.qh.scrblibrary.http.RxSchedulers;

import java.util.Map;

public class StoreModel implements IStoreModel {


    @Override
    public void loadTalk(Map<String, Object> map, OnLoadListener<NewInfo> listener) {
        ApiManager.getNewListByProject(map).compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<NewInfo>() {
                    @Override
                    protected void getData(NewInfo newInfo) {
                        listener.onComplete(newInfo);
                    }

                    @Override
                    public void error(String err) {
                        // super.error runs first so BaseObserver's own handling still happens; the
                        // listener then gets a fixed message instead of err.
                        super.error(err);
                        listener.onError("加载失败");
                    }
                });
    }
}
