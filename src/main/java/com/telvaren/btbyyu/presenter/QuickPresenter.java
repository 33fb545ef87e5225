/*
 * Runs a single article request. The caller supplies the query map, the IQuickModel fetches an
 * Article, and the result or error goes to the attached IQuickView. An isFinish flag, set by
 * onDestroy and cleared by onCreate, suppresses callbacks that arrive after the lifecycle owner is
 * gone.
 */
package com.telvaren.btbyyu.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.telvaren.btbyyu.base.OnLoadListener;
import com.telvaren.btbyyu.model.IQuickModel;
import com.telvaren.btbyyu.model.QuickModel;
import com.telvaren.btbyyu.view.IQuickView;
import com.qh.scrblibrary.base.BasePresenter;
import com.qh.scrblibrary.entity.Article;

import java.util.Map;

public class QuickPresenter<T extends IQuickView> extends BasePresenter {

    private IQuickModel quickModel = new QuickModel();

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
     * The map is forwarded unchanged; the caller chooses its keys, and nothing is added here.
     */
    public void load(Map<String,Object> map){
        if(baseView.get() == null || quickModel == null){
            return;
        }
        quickModel.load(map, new OnLoadListener<Article>() {
            @Override
            public void onComplete(Article data) {
                // Skipped after onDestroy so a late response does not update a destroyed screen.
                if(!isFinish){
                    ((IQuickView) baseView.get()).showResult(data);
                }
            }

            @Override
            public void onError(String msg) {
                if(!isFinish){
                    ((IQuickView) baseView.get()).showError(msg);
                }
            }
        });
    }

}
