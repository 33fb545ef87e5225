/*
 * Loads the current user's profile for an IMineView. The view supplies the argument through
 * getUser, MineModel fetches the profile, and the result or error text goes back to showResult or
 * showError.
 */
package com.telvaren.btbyyu.presenter;

import com.telvaren.btbyyu.base.OnLoadListener;
import com.telvaren.btbyyu.model.IMineModel;
import com.telvaren.btbyyu.model.MineModel;
import com.telvaren.btbyyu.view.IMineView;
import com.qh.scrblibrary.base.BasePresenter;
import com.qh.scrblibrary.entity.UserInfo;

public class MinePresenter<T extends IMineView> extends BasePresenter {

    private IMineModel iMineModel = new MineModel();
    public void loadUser(){
        // Without an attached view there is no getUser to read, so the method returns before any
        // request.
        if (baseView.get() == null || iMineModel == null)
            return;
        iMineModel.loadUser(((IMineView) baseView.get()).getUser(), new OnLoadListener<UserInfo>() {
            @Override
            public void onComplete(UserInfo userInfo) {
                ((IMineView) baseView.get()).showResult(userInfo);
            }

            @Override
            public void onError(String err){
                ((IMineView) baseView.get()).showError(err);
            }
        });
    }
}
