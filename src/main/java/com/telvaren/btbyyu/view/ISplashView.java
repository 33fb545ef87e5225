/*
 * Splash screen callback that receives a BaseUrlInfo result.
 */
package com.telvaren.btbyyu.view;

import com.qh.scrblibrary.base.IBaseView;
import com.qh.scrblibrary.entity.BaseUrlInfo;

public interface ISplashView extends IBaseView {

    void showResult(BaseUrlInfo baseUrlInfo);
}
