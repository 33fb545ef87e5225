/*
 * Login screen contract: it supplies the phone and a parameter map, toggles a dialog, and receives
 * UserInfo results and a send-code flag.
 */
package com.telvaren.btbyyu.view;

import com.qh.scrblibrary.base.IBaseView;
import com.qh.scrblibrary.entity.UserInfo;

import java.util.Map;

public interface ILoginView extends IBaseView {

    String phone();
    Map<String, Object> getMap();

    void showDialogView();
    void dismissDialogView();

    void showResult(UserInfo userInfo);

    void resultData(UserInfo userInfo);

    void resultSendCode(boolean isOk);
}
