/*
 * Callbacks for a list of UserInfo results and an attention state reported with an int i.
 */
package com.telvaren.btbyyu.view;

import com.qh.scrblibrary.base.IBaseView;
import com.qh.scrblibrary.entity.UserInfo;

import java.util.List;

public interface IAttentionView extends IBaseView {

    void resultUser(List<UserInfo> userInfo);
    void attentionState(boolean attention, int i);
}
