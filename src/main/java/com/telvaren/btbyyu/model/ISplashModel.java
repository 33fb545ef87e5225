/*
 * Loads a BaseUrlInfo with no arguments and reports it through an OnLoadListener.
 */
package com.telvaren.btbyyu.model;

import com.telvaren.btbyyu.base.OnLoadListener;
import com.qh.scrblibrary.entity.BaseUrlInfo;

public interface ISplashModel {
    void load(OnLoadListener<BaseUrlInfo> listener);
}
