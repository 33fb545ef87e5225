/*
 * Supplies a user id and receives a UserInfo plus a list of MineTalk.ListBean entries.
 */
package com.telvaren.btbyyu.view;

import com.qh.scrblibrary.base.IBaseView;
import com.qh.scrblibrary.entity.MineTalk;
import com.qh.scrblibrary.entity.UserInfo;

import java.util.List;

public interface IOtherTalkView extends IBaseView{

    long userId();
    void showUserInfo(UserInfo userInfo);
    void showTalkInfo(List<MineTalk.ListBean> list);
}
