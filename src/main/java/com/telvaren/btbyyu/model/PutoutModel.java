/*
 * Handles posting in two calls. uploadImage sends a local file as a multipart form part and yields
 * a String parsed from the reply. load submits userId, content and an optional picture string and
 * yields a MyTalk. The class keeps no state, so any link between an upload's String and a later
 * load's edit argument is up to the caller.
 */
package com.telvaren.btbyyu.model;

import android.text.TextUtils;

import com.telvaren.btbyyu.base.OnLoadListener;
import com.telvaren.btbyyu.http.ApiManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qh.scrblibrary.entity.MyTalk;
import com.qh.scrblibrary.http.BaseObserver;
import com.qh.scrblibrary.http.RxSchedulers;
import com.qh.scrblibrary.util.JsonUtil;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PutoutModel implements IPutoutModel {
    @Override
    public void uploadImage(String filePath, final OnLoadListener<String> loadListener) {
        // File only wraps the path; OkHttp reads the file's bytes when the request body is
        // written.
        File file = new File(filePath);
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The form field is named file and carries the file's own name; for /sdcard/a.jpg the part
        // is field file with filename a.jpg.
        MultipartBody.Part fileBodyPart = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        ApiManager.uploadPicture(fileBodyPart).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.body() != null) {
                    ResponseBody body = response.body();
                    try {
                        // body.string() reads the whole reply and can throw IOException; its text
                        // goes through JsonUtil.toJson before Gson parses it as a single String.
                        String json = JsonUtil.toJson(body.string());
                        // The anonymous TypeToken subclass captures String as the target type that
                        // Gson parses into.
                        String info = new Gson().fromJson(json, new TypeToken<String>() {
                        }.getType());
                        loadListener.onComplete(info);
                    } catch (IOException e) {
                        e.printStackTrace();
                        // An IOException while reading the reply is reported as an upload failure,
                        // with the same text as a transport failure.
                        loadListener.onError("图片上传失败");
                    }
                } else {
                    // A missing body uses a different fixed message from the read-failure and
                    // transport-failure paths.
                    loadListener.onError("出错啦！");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                loadListener.onError("图片上传失败");
            }
        });
    }

    @Override
    public void load(String edit, long userId, String text, final OnLoadListener<MyTalk> loadListener) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("content", text);
        // TextUtils.isEmpty is true for both null and an empty string; for edit "" the map holds
        // only userId and content, and no picture key is sent.
        if (!TextUtils.isEmpty(edit)) {
            map.put("picture", edit);
        }
        // The reply's MyTalk goes to onComplete, and errors pass their msg to onError after
        // BaseObserver's own handling.
        ApiManager.putOutTalk(map)
                .compose(RxSchedulers.<MyTalk>compose())
                .subscribe(new BaseObserver<MyTalk>() {
                    @Override
                    protected void getData(MyTalk myTalk) {
                        loadListener.onComplete(myTalk);
                    }

                    @Override
                    public void error(String msg) {
                        super.error(msg);
                        loadListener.onError(msg);
                    }
                });
    }
}
