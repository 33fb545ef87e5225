/*
 * Supplies a long from getUser and receives a UserInfo result.
 */
package com.telvaren.btbyyu.view;

import com.qh.scrblibrary.base.IBaseView;
import com.qh.scrblibrary.entity.UserInfo;

public interface IMineView extends IBaseView {
    long getUser();

    void showResult(UserInfo userInfo);
}
