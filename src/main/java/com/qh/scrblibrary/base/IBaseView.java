package com.qh.scrblibrary.base;

/**
 * What every screen of the MVP pattern can show: an error message.
 */
public interface IBaseView {

    void showError(String msg);
}
