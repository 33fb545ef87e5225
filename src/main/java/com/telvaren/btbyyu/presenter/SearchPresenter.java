/*
 * Runs a search through an ISearchModel, using the user id and request taken from the attached
 * ISearchView, and sends the MineTalk result or an error message back to the view. onCreate clears
 * and onDestroy sets the isFinish flag, and both callbacks check it, so a response that arrives
 * after destruction is ignored.
 */
package com.telvaren.btbyyu.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.telvaren.btbyyu.base.OnLoadListener;
import com.telvaren.btbyyu.model.ISearchModel;
import com.telvaren.btbyyu.model.SearchModel;
import com.telvaren.btbyyu.view.ISearchView;
import com.qh.scrblibrary.base.BasePresenter;
import com.qh.scrblibrary.entity.MineTalk;

public class SearchPresenter<T extends ISearchView> extends BasePresenter {

    private ISearchModel iSearchModel = new SearchModel();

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

    public void load(){
        if(baseView.get() == null || iSearchModel == null){
            return;
        }
        // Both arguments are read from the view at call time, so the current search request is the
        // one sent.
        iSearchModel.load(((ISearchView) baseView.get()).userId(),((ISearchView) baseView.get()).getRequest(), new OnLoadListener<MineTalk>() {
            @Override
            public void onComplete(MineTalk data) {
                // The guard covers only delivery; the request itself still runs to completion
                // after onDestroy.
                if(!isFinish){
                    ((ISearchView) baseView.get()).showResult(data);
                }
            }

            @Override
            public void onError(String msg) {
                if(!isFinish){
                    ((ISearchView) baseView.get()).showError(msg);
                }
            }
        });
    }

}
