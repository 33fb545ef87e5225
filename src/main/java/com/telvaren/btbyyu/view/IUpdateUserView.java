/*
 * Supplies the request object, user id and image url that UpdateUserPresenter reads, and receives
 * its three results: the upload flag, a UserInfo and an image url.
 */
package com.telvaren.btbyyu.view;

import com.qh.scrblibrary.base.IBaseView;
import com.qh.scrblibrary.entity.UserInfo;
import com.qh.scrblibrary.http.entity.RequestUserInfo;

/**
 * 更新用户个人信息
 */
public interface IUpdateUserView extends IBaseView{

    RequestUserInfo getRequest();
    long userId();
    String getImageUrl();

    void isUpOk(Boolean ok);
    void showUserInfo(UserInfo userInfo);
    void resultImageUrl(String url);
}
