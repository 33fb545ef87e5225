/*
 * Loads a MineTalk for a userId and a RequestTalkList by subscribing a BaseObserver to
 * ApiManager.getTalkListById after RxSchedulers.compose. Success goes to onComplete, and failures
 * go to onError after BaseObserver's own error handling.
 */
package com.telvaren.btbyyu.model;

import com.telvaren.btbyyu.base.OnLoadListener;
import com.telvaren.btbyyu.http.ApiManager;
import com.qh.scrblibrary.entity.MineTalk;
import com.qh.scrblibrary.http.BaseObserver;
import com.qh.scrblibrary.http.RxSchedulers;
import com.qh.scrblibrary.http.entity.RequestTalkList;

public class SearchModel implements ISearchModel {
    @Override
    public void load(long userId, RequestTalkList talkList, final OnLoadListener<MineTalk> loadListener) {
        // talkList is passed through unchanged; this class sets none of its fields.
        ApiManager.getTalkListById(userId, talkList)
                .compose(RxSchedulers.<MineTalk>compose())
                .subscribe(new BaseObserver<MineTalk>() {
                    @Override
                    protected void getData(MineTalk mineTalk) {
                        loadListener.onComplete(mineTalk);
                    }

                    @Override
                    public void error(String msg) {
                        super.error(msg);
                        loadListener.onError(msg);
                    }
                });
    }
}
