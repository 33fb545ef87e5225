/*
 * Drives the user-profile edit screen through an UpdateModel created in the constructor. Each
 * public method reads its input from the attached IUpdateUserView at call time (the request
 * object, the user id or the image url) and hands it to the matching model call. Success goes to
 * one dedicated view callback, and every failure goes to showError. Nothing is cached here, so the
 * view must hold current values before a method is invoked.
 */
package com.telvaren.btbyyu.presenter;

import com.telvaren.btbyyu.base.OnLoadListener;
import com.telvaren.btbyyu.model.IUpdateModel;
import com.telvaren.btbyyu.model.UpdateModel;
import com.telvaren.btbyyu.view.IUpdateUserView;
import com.qh.scrblibrary.base.BasePresenter;
import com.qh.scrblibrary.entity.UserInfo;

public class UpdateUserPresenter<T extends IUpdateUserView> extends BasePresenter {

    private IUpdateModel iUpdateModel;

    public UpdateUserPresenter(){
        iUpdateModel = new UpdateModel();
    }

    /**
     * 上传个人信息
     */
    public void updateInfo(){
        if (baseView.get() != null && iUpdateModel != null){
            // getRequest is read at this moment, so the form state must be filled in before
            // updateInfo runs; the model's Boolean goes straight to isUpOk.
            iUpdateModel.updateInfo(((IUpdateUserView)baseView.get()).getRequest(), new OnLoadListener<Boolean>() {
                @Override
                public void onComplete(Boolean ok) {
                    ((IUpdateUserView)baseView.get()).isUpOk(ok);
                }

                @Override
                public void onError(String result) {
                    ((IUpdateUserView)baseView.get()).showError(result);
                }
            });
        }
    }

    /**
     * 获取当前用户的基本信息
     */
    public void loadUserInfo(){
        if (baseView.get() != null && iUpdateModel != null){
            iUpdateModel.loadUserInfo(((IUpdateUserView)baseView.get()).userId(), new OnLoadListener<UserInfo>() {
                @Override
                public void onComplete(UserInfo userInfo) {
                    ((IUpdateUserView)baseView.get()).showUserInfo(userInfo);
                }

                @Override
                public void onError(String result) {
                    ((IUpdateUserView)baseView.get()).showError(result);
                }
            });
        }
    }

    /**
     * 上传图片
     */
    public void uploadImage(){
        if (baseView.get() != null && iUpdateModel != null){
            // The model's string result is handed to resultImageUrl unchanged.
            iUpdateModel.uploadImage(((IUpdateUserView)baseView.get()).getImageUrl(), new OnLoadListener<String>() {
                @Override
                public void onComplete(String s) {
                    ((IUpdateUserView)baseView.get()).resultImageUrl(s);
                }

                @Override
                public void onError(String result) {
                    ((IUpdateUserView)baseView.get()).showError(result);
                }
            });
        }
    }
}
