/*
 * For one userId, lists SignInfo records, performs signNow and asks hasSign; the last two report a
 * Boolean through an OnLoadListener.
 */
package com.telvaren.btbyyu.model;

import com.telvaren.btbyyu.base.OnLoadListener;
import com.qh.scrblibrary.entity.SignInfo;

import java.util.List;

public interface ISignModel {
    void loadSignList(long userId, OnLoadListener<List<SignInfo>> loadListener);

    void signNow(long userId, OnLoadListener<Boolean> loadListener);

    void hasSign(long userId, OnLoadListener<Boolean> loadListener);
}
