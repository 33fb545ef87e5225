/*
 * Supplies a user id and receives a UserInfo and two boolean attention results.
 */
package com.telvaren.btbyyu.view;

import com.qh.scrblibrary.base.IBaseView;
import com.qh.scrblibrary.entity.UserInfo;

public interface IOtherView extends IBaseView{

    long userId();
    void showResult(UserInfo userInfo);
    void attentionState(boolean attention);
    void isAttention(boolean attention);
}
