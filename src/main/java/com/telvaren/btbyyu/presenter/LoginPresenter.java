/*
 * Handles the login screen through LoginModel. getCode requests a code of the login type for the
 * phone number the view supplies. login submits the view's map and shows a dialog until the answer
 * returns. loadUser fetches a user by id. The view is both the input source, through getMap and
 * phone, and the output target, and each method first checks that a view is attached.
 */
package com.telvaren.btbyyu.presenter;

import com.telvaren.btbyyu.base.OnLoadListener;
import com.telvaren.btbyyu.model.ILoginModel;
import com.telvaren.btbyyu.model.LoginModel;
import com.telvaren.btbyyu.view.ILoginView;
import com.qh.scrblibrary.base.BasePresenter;
import com.qh.scrblibrary.entity.UserInfo;
import com.qh.scrblibrary.http.ApiConstants;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenter<T extends ILoginView> extends BasePresenter {

    private ILoginModel iLoginModel = new LoginModel();



    public void login(){
        if (baseView.get() == null || iLoginModel == null)
            return;
        ((ILoginView) baseView.get()).showDialogView();
        // getMap is called once, at the moment the request starts.
        iLoginModel.load(((ILoginView) baseView.get()).getMap(), new OnLoadListener<UserInfo>() {
            @Override
            public void onComplete(UserInfo info) {
                ((ILoginView) baseView.get()).dismissDialogView();
                ((ILoginView) baseView.get()).showResult(info);
            }

            @Override
            public void onError(String err) {
                ((ILoginView) baseView.get()).dismissDialogView();
                ((ILoginView) baseView.get()).showError(err);
            }
        });
    }


    public void loadUser(long userId){
        if (baseView.get() == null || iLoginModel == null)
            return;
        iLoginModel.loadUser(userId, new OnLoadListener<UserInfo>() {
            @Override
            public void onComplete(UserInfo userInfo) {
                ((ILoginView) baseView.get()).resultData(userInfo);
            }

            @Override
            public void onError(String err) {
                ((ILoginView) baseView.get()).showError(err);
            }
        });
    }

    public void getCode() {
        if (baseView.get() == null || iLoginModel == null)
            return;
        // A new map per call holds the three request fields. phone is read from the view now, and
        // type uses the login code type constant.
        Map<String, Object> map = new HashMap<>();
        map.put("phone",((ILoginView) baseView.get()).phone());
        map.put("type",ApiConstants.CODE_TYPE_LOGIN);
        map.put("project",ApiConstants.PROJECT_CODE);
        // The model's Boolean goes straight to resultSendCode, and failures reuse showError like
        // the other methods.
        iLoginModel.getCode(map, new OnLoadListener<Boolean>() {
            @Override
            public void onComplete(Boolean aBoolean) {
                ((ILoginView) baseView.get()).resultSendCode(aBoolean);
            }

            @Override
            public void onError(String err) {
                ((ILoginView) baseView.get()).showError(err);
            }
        });
    }

}
