/*
 * Supplies a RequestTalkList and a user id for a search, and receives the resulting MineTalk.
 */
package com.telvaren.btbyyu.view;

import com.qh.scrblibrary.base.IBaseView;
import com.qh.scrblibrary.entity.MineTalk;
import com.qh.scrblibrary.http.entity.RequestTalkList;

public interface ISearchView extends IBaseView{

    RequestTalkList getRequest();
    long userId();

    void showResult(MineTalk mineTalk);
}
