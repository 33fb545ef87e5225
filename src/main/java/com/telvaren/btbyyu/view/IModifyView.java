/*
 * Form contract that supplies phone, code, password and confirmation, toggles a dialog, and
 * receives Boolean results for the code and modify steps.
 */
package com.telvaren.btbyyu.view;

import com.qh.scrblibrary.base.IBaseView;

public interface IModifyView extends IBaseView {

    String getPhone();
    String getCode();
    String getPassword();
    String getConfirmPassword();

    void showDialogView();
    void dismissDialogView();

    void resultCode(Boolean isOk);
    void modify(Boolean isOk);
}
