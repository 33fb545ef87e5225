/*
 * Fetches a BaseUrlInfo through an ISplashModel with no input and passes it to the attached
 * ISplashView, or passes an error message if the request fails. The isFinish flag, set in
 * onDestroy and cleared in onCreate, stops either callback from touching the view once the
 * lifecycle owner is destroyed.
 */
package com.telvaren.btbyyu.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.telvaren.btbyyu.base.OnLoadListener;
import com.telvaren.btbyyu.model.ISplashModel;
import com.telvaren.btbyyu.model.SplashModel;
import com.telvaren.btbyyu.view.ISplashView;
import com.qh.scrblibrary.base.BasePresenter;
import com.qh.scrblibrary.entity.BaseUrlInfo;

public class SplashPresenter<T extends ISplashView> extends BasePresenter {

    private ISplashModel iSplashModel = new SplashModel();

    private boolean isFinish = false;

    @Override
    public void onCreate(LifecycleOwner owner) {
        super.onCreate(owner);
        isFinish = false;
    }

    @Override
    protected void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        isFinish = true;
    }

    /**
     * Takes no parameters and reads nothing from the view; the view is needed only to receive the
     * result.
     */
    public void load(){
        if(baseView.get() == null || iSplashModel == null){
            return;
        }
        iSplashModel.load(new OnLoadListener<BaseUrlInfo>() {
            @Override
            public void onComplete(BaseUrlInfo data) {
                // A response that arrives after onDestroy is dropped here rather than shown.
                if(!isFinish){
                    ((ISplashView) baseView.get()).showResult(data);
                }
            }

            @Override
            public void onError(String msg) {
                if(!isFinish){
                    ((ISplashView) baseView.get()).showError(msg);
                }
            }
        });
    }

}
