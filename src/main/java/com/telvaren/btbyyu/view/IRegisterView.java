/*
 * Registration form contract: it supplies a parameter map, phone, code and password, toggles a
 * dialog, and receives UserInfo through three separate callbacks plus a send-code flag.
 */
package com.telvaren.btbyyu.view;

import com.qh.scrblibrary.base.IBaseView;
import com.qh.scrblibrary.entity.UserInfo;

import java.util.Map;

public interface IRegisterView extends IBaseView {

    Map<String, Object> getMap();
    String getPhone();
    String getCode();
    String getPassword();

    void showDialogView();
    void dismissDialogView();

    void resultData(UserInfo userInfo);
    void register(UserInfo userInfo);
    void loginResult(UserInfo userInfo);

    void resultSendCode(boolean isOk);
}
