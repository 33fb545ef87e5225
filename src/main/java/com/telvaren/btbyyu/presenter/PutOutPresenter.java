/*
 * Publishes a post in two steps through an IPutoutModel. uploadImage sends a local file and hands
 * the returned URL to the view's resultImageUrl. load then posts that URL together with the view's
 * user id and text content and reports the created MyTalk through putOk. The presenter keeps no
 * state between the two steps, so the view must carry the URL from the first call into the second.
 */
package com.telvaren.btbyyu.presenter;

import com.telvaren.btbyyu.base.OnLoadListener;
import com.telvaren.btbyyu.model.IPutoutModel;
import com.telvaren.btbyyu.model.PutoutModel;
import com.telvaren.btbyyu.view.IPutoutView;
import com.qh.scrblibrary.base.BasePresenter;
import com.qh.scrblibrary.entity.MyTalk;

public class PutOutPresenter<T extends IPutoutView> extends BasePresenter {

    private IPutoutModel iPutoutModel = new PutoutModel();
    /**
     * 上传图片
     * @param filePath 文件路径
     */
    public void uploadImage(String filePath){
        if(baseView.get() == null || iPutoutModel == null){
            return;
        }
        // On success the model passes back the uploaded image's URL as a String.
        iPutoutModel.uploadImage(filePath, new OnLoadListener<String>() {
            @Override
            public void onComplete(String url) {
                ((IPutoutView) baseView.get()).resultImageUrl(url);
            }

            @Override
            public void onError(String msg) {
                ((IPutoutView) baseView.get()).showError(msg);
            }
        });
    }

    /**
     * 发说说
     * @param imageUrl 图片url
     */
    public void load(String imageUrl){
        if(baseView.get() == null || iPutoutModel == null){
            return;
        }
        // The user id and content are read from the view at the moment of posting, not when the
        // image was uploaded.
        iPutoutModel.load(imageUrl, ((IPutoutView) baseView.get()).userId(), ((IPutoutView) baseView.get()).getContent(), new OnLoadListener<MyTalk>() {
            @Override
            public void onComplete(MyTalk data) {
                ((IPutoutView) baseView.get()).putOk(data);
            }

            @Override
            public void onError(String msg) {
                ((IPutoutView) baseView.get()).showError(msg);
            }
        });
    }

}
