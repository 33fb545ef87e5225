/*
 * Drives the password-reset screen. It reads the phone, new password, confirmation and
 * verification code from the attached IModifyView, packs them into a request map and hands the map
 * to an IModifyModel, whose callback reports the outcome to the same view. sendCode requests the
 * verification code that resetPost later sends, so the view's code field is normally filled
 * between the two calls. Both methods do nothing when the view reference is null.
 */
package com.telvaren.btbyyu.presenter;

import com.telvaren.btbyyu.base.OnLoadListener;
import com.telvaren.btbyyu.model.IModifyModel;
import com.telvaren.btbyyu.model.ModifyModel;
import com.telvaren.btbyyu.view.IModifyView;
import com.qh.scrblibrary.base.BasePresenter;
import com.qh.scrblibrary.http.ApiConstants;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改密码
 *
 * @param <T>
 */
public class ModifyPresenter<T extends IModifyView> extends BasePresenter {

    /**
     * One model instance per presenter, used for both requests; the null checks below also cover
     * it.
     */
    private IModifyModel iModifyModel = new ModifyModel();

    /**
     * 重置密码
     */
    public void resetPost(){
        // With no view there is nothing to supply the form fields or receive results, so the whole
        // request is skipped.
        if(baseView.get() != null && iModifyModel != null){
            ((IModifyView) baseView.get()).showDialogView();
            Map<String,Object> map = new HashMap<>();
            map.put("phone",((IModifyView) baseView.get()).getPhone());//手机号
            map.put("newPassword",((IModifyView) baseView.get()).getPassword());//新密码
            map.put("confirmPassword",((IModifyView) baseView.get()).getConfirmPassword());//确认密码
            map.put("code",((IModifyView) baseView.get()).getCode());//验证码
            // The reset request carries PROJECT_MAIN, while sendCode tags its code request with
            // PROJECT_CODE.
            map.put("project", ApiConstants.PROJECT_MAIN);
            // Each callback dismisses the progress dialog opened above before reporting, so the
            // dialog closes on both success and error.
            iModifyModel.resetPost(map, new OnLoadListener<Boolean>() {
                @Override
                public void onComplete(Boolean data) {
                    ((IModifyView) baseView.get()).dismissDialogView();
                    ((IModifyView) baseView.get()).modify(data);
                }

                @Override
                public void onError(String msg) {
                    ((IModifyView) baseView.get()).dismissDialogView();
                    ((IModifyView) baseView.get()).showError(msg);
                }
            });
        }
    }

    /**
     * 发送验证码
     */
    public void sendCode(){
        // Unlike resetPost, no progress dialog is shown; the result goes straight to resultCode or
        // showError.
        if(baseView.get() != null && iModifyModel != null){
            Map<String,Object> map = new HashMap<>();
            map.put("phone",((IModifyView) baseView.get()).getPhone());//手机号
            map.put("type",ApiConstants.CODE_TYPE_PASS);//类型 1=注册 2=修改密码
            map.put("project", ApiConstants.PROJECT_CODE);
            iModifyModel.sendCode(map, new OnLoadListener<Boolean>() {
                @Override
                public void onComplete(Boolean data) {
                    ((IModifyView) baseView.get()).resultCode(data);
                }

                @Override
                public void onError(String msg) {
                    ((IModifyView) baseView.get()).showError(msg);
                }
            });
        }
    }

}
