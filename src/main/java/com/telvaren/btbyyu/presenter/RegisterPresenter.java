/*
 * Handles sign-up and sign-in through an IRegisterModel. getCode requests a registration
 * verification code, and register sends the phone, password, code and fixed type and project
 * values. login posts a map that the view builds itself, and loadUser fetches a user by id. Each
 * result returns to the attached IRegisterView through its own method. register opens the progress
 * dialog; the register failure path and both login paths close it, while a successful register
 * does not close it here. Each method returns early without a view or model.
 */
package com.telvaren.btbyyu.presenter;

import com.telvaren.btbyyu.base.OnLoadListener;
import com.telvaren.btbyyu.model.IRegisterModel;
import com.telvaren.btbyyu.model.RegisterModel;
import com.telvaren.btbyyu.view.IRegisterView;
import com.qh.scrblibrary.base.BasePresenter;
import com.qh.scrblibrary.entity.UserInfo;
import com.qh.scrblibrary.http.ApiConstants;

import java.util.HashMap;
import java.util.Map;

/**
 * 注册
 *
 * @param <T>
 */
public class RegisterPresenter<T extends IRegisterView> extends BasePresenter {

    /**
     * A single model instance serves all four requests.
     */
    private IRegisterModel iRegisterModel = new RegisterModel();

    /**
     * 获取验证码
     */
    public void getCode(){
        if(baseView.get() == null || iRegisterModel == null){
            return;
        }
        // Unlike register, getCode opens no progress dialog.
        Map<String,Object> map = new HashMap<>();
        map.put("phone",((IRegisterView) baseView.get()).getPhone());//手机号
        // Uses the registration code type, where ModifyPresenter.sendCode uses the password-change
        // type.
        map.put("type",ApiConstants.CODE_TYPE_REGISTER);//类型 1=注册
        map.put("project",ApiConstants.PROJECT_CODE);
        iRegisterModel.getCode(map, new OnLoadListener<Boolean>() {
            @Override
            public void onComplete(Boolean data) {
                ((IRegisterView) baseView.get()).resultSendCode(data);
            }

            @Override
            public void onError(String msg) {
                ((IRegisterView) baseView.get()).showError(msg);
            }
        });
    }

    /**
     * 注册
     */
    public void register(){
        if(baseView.get() == null || iRegisterModel == null){
            return;
        }
        ((IRegisterView) baseView.get()).showDialogView();
        Map<String,Object> map = new HashMap<>();
        map.put("phone",((IRegisterView) baseView.get()).getPhone());//手机号
        map.put("password",((IRegisterView) baseView.get()).getPassword());//密码
        map.put("confirmPassword",((IRegisterView) baseView.get()).getPassword());//确认密码
        map.put("code",((IRegisterView) baseView.get()).getCode());//验证码
        map.put("type",1);
        // As in password reset, the account request uses PROJECT_MAIN, while the code request
        // above uses PROJECT_CODE.
        map.put("project", ApiConstants.PROJECT_MAIN);
        iRegisterModel.register(map, new OnLoadListener<UserInfo>() {
            // The success path does not dismiss the dialog; the UserInfo goes straight to the
            // view's register method.
            @Override
            public void onComplete(UserInfo data) {
                ((IRegisterView) baseView.get()).register(data);
            }

            @Override
            public void onError(String msg) {
                ((IRegisterView) baseView.get()).dismissDialogView();
                ((IRegisterView) baseView.get()).showError(msg);
            }
        });
    }

    /**
     * 登录
     */
    public void login(){
        if(baseView.get() == null || iRegisterModel == null){
            return;
        }
        // The request map comes entirely from the view's getMap, and the presenter adds no fields.
        // Both outcomes close the progress dialog, which this method itself never opens.
        iRegisterModel.login(((IRegisterView) baseView.get()).getMap(), new OnLoadListener<UserInfo>() {
            @Override
            public void onComplete(UserInfo data) {
                ((IRegisterView) baseView.get()).dismissDialogView();
                ((IRegisterView) baseView.get()).loginResult(data);
            }

            @Override
            public void onError(String msg) {
                ((IRegisterView) baseView.get()).dismissDialogView();
                ((IRegisterView) baseView.get()).showError(msg);
            }
        });
    }

    /**
     * Fetches a user by an explicit id and reports the result through resultData; no dialog is
     * involved.
     */
    public void loadUser(long userId){
        if(baseView.get() == null || iRegisterModel == null){
            return;
        }
        iRegisterModel.loadUser(userId, new OnLoadListener<UserInfo>() {
            @Override
            public void onComplete(UserInfo data) {
                ((IRegisterView) baseView.get()).resultData(data);
            }

            @Override
            public void onError(String msg) {
                ((IRegisterView) baseView.get()).showError(msg);
            }
        });
    }

}
