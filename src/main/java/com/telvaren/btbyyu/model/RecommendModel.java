/*
 * Three ApiManager requests follow one pattern: build the call, apply RxSchedulers.compose, and
 * subscribe a BaseObserver. Its getData passes the value to onComplete, and its error runs
 * BaseObserver's handling before onError. loadTalk fetches a MineTalk from a parameter map, block
 * sends a map, and attention takes fromId, toId and a boolean.
 */
package com.telvaren.btbyyu.model;

import com.telvaren.btbyyu.base.OnLoadListener;
import com.telvaren.btbyyu.http.ApiManager;
import com.qh.scrblibrary.entity.MineTalk;
import com.qh.scrblibrary.http.BaseObserver;
import com.qh.scrblibrary.http.RxSchedulers;

import java.util.Map;

public class RecommendModel implements IRecommendModel {
    @Override
    public void loadTalk(Map<String, Object> map, final OnLoadListener<MineTalk> loadListener) {
        // The map is forwarded unchanged to getRecommandTalk, so the caller decides every query
        // key.
        ApiManager.getRecommandTalk(map)
                .compose(RxSchedulers.<MineTalk>compose())
                .subscribe(new BaseObserver<MineTalk>() {
                    @Override
                    protected void getData(MineTalk mineTalk) {
                        loadListener.onComplete(mineTalk);
                    }

                    @Override
                    public void error(String msg) {
                        super.error(msg);
                        // Unlike block and attention, this drops the server's msg and sends a
                        // fixed text, so callers see the same message for every failed talk load.
                        loadListener.onError("加载失败！");
                    }
                });
    }

    @Override
    public void block(Map<String, Object> map, final OnLoadListener<Boolean> loadListener) {
        ApiManager.block(map)
                .compose(RxSchedulers.<Boolean>compose())
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    protected void getData(Boolean aBoolean) {
                        // The server's Boolean is passed as it is, so a completed block request
                        // may still carry false.
                        loadListener.onComplete(aBoolean);
                    }

                    @Override
                    public void error(String msg) {
                        super.error(msg);
                        loadListener.onError(msg);
                    }
                });
    }

    @Override
    public void attention(long fromId, long toId, boolean b, final OnLoadListener<Boolean> loadListener) {
        // fromId, toId and b reach ApiManager.attention in that order, unchanged.
        ApiManager.attention(fromId, toId, b)
                .compose(RxSchedulers.<Boolean>compose())
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    protected void getData(Boolean aBoolean) {
                        loadListener.onComplete(aBoolean);
                    }

                    @Override
                    public void error(String msg) {
                        super.error(msg);
                        loadListener.onError(msg);
                    }
                });
    }
}
