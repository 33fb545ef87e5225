/*
 * Wraps three user-profile requests and reports each result through an OnLoadListener. updateInfo
 * and loadUserInfo use ApiManager's Rx streams with RxSchedulers.compose and BaseObserver.
 * uploadImage instead sends a file as a multipart part through a Retrofit Call and parses the raw
 * body itself. The methods share no state, so they can be called in any order.
 */
package com.telvaren.btbyyu.model;

import com.telvaren.btbyyu.base.OnLoadListener;
import com.telvaren.btbyyu.http.ApiManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qh.scrblibrary.entity.UserInfo;
import com.qh.scrblibrary.http.BaseObserver;
import com.qh.scrblibrary.http.RxSchedulers;
import com.qh.scrblibrary.http.entity.RequestUserInfo;
import com.qh.scrblibrary.util.JsonUtil;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateModel implements IUpdateModel {

    @Override
    public void updateInfo(RequestUserInfo requestUserInfo, OnLoadListener<Boolean> loadListener) {
        ApiManager.updateUserInfo(requestUserInfo).compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    protected void getData(Boolean aBoolean) {
                        loadListener.onComplete(aBoolean);
                    }

                    @Override
                    public void error(String err) {
                        // The base handling runs first, and the server's err text is then passed
                        // to the listener unchanged.
                        super.error(err);
                        loadListener.onError(err);
                    }
                });
    }

    @Override
    public void loadUserInfo(long userId, OnLoadListener<UserInfo> loadListener) {
        // Only getData is overridden, so a failure is left to BaseObserver's default handling and
        // this listener is called only on success.
        ApiManager.getUserInfoById(userId).compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<UserInfo>() {
                    @Override
                    protected void getData(UserInfo userInfo) {
                        loadListener.onComplete(userInfo);
                    }
                });
    }

    @Override
    public void uploadImage(String filePath,OnLoadListener<String> loadListener) {
        // Creating the File does not touch the disk; OkHttp reads the file when the request body
        // is written, so a bad path surfaces as an onFailure.
        File file = new File(filePath);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The part goes under form field "file" with the file's own name, e.g. a path ending in
        // a.jpg is sent with filename a.jpg.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        ApiManager.uploadPicture(part).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // On a non-2xx status Retrofit leaves body() null and puts the payload in
                // errorBody, so such responses take the else branch.
                if (response.body() != null) {
                    ResponseBody commentList = response.body();
                    try {
                        // string() reads the whole body in one go, can throw IOException, and
                        // consumes the body, so it can be read only once.
                        String jsonData = JsonUtil.toJson(commentList.string());
                        Gson gson = new Gson();
                        // The TypeToken makes Gson read jsonData as a single JSON value of type
                        // String.
                        String result = gson.fromJson(jsonData, new TypeToken<String>(){}.getType());
                        loadListener.onComplete(result);
                    } catch (IOException e) {
                        e.printStackTrace();
                        // A body that cannot be read gives the same upload-failure message as a
                        // transport failure in onFailure.
                        loadListener.onError("图片上传失败");
                    }
                } else {
                    loadListener.onError("出错啦！");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                loadListener.onError("图片上传失败");
            }
        });
    }
}
