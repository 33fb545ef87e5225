/*
 * Loads a MineTalk for a userId and a RequestTalkList request object, and delivers it through an
 * OnLoadListener.
 */
package com.telvaren.btbyyu.model;

import com.telvaren.btbyyu.base.OnLoadListener;
import com.qh.scrblibrary.entity.MineTalk;
import com.qh.scrblibrary.http.entity.RequestTalkList;

public interface ISearchModel {
    void load(long userId, RequestTalkList requestTalkList, OnLoadListener<MineTalk> loadListener);
}
