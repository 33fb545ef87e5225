/*
 * Fetches an Article from a caller-built map by enqueueing a Retrofit Call to
 * ApiManager.getArticle with the map unchanged. The Callback runs later and ends in exactly one
 * onComplete or onError call.
 */
package com.telvaren.btbyyu.model;

import com.telvaren.btbyyu.base.OnLoadListener;
import com.telvaren.btbyyu.http.ApiManager;
import com.qh.scrblibrary.entity.Article;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuickModel implements IQuickModel {
    @Override
    public void load(Map<String, Object> map, final OnLoadListener<Article> loadListener) {
        ApiManager.getArticle(map)
                .enqueue(new Callback<Article>() {
                    @Override
                    public void onResponse(Call<Article> call, Response<Article> response) {
                        // A null response or body is an error, and the error paths pass an empty
                        // message.
                        if (response != null) {
                            if (response.body() != null) {
                                // Any non-null body counts as success; the Article's contents are
                                // not inspected.
                                loadListener.onComplete(response.body());
                            } else {
                                // For a non-2xx reply Retrofit leaves body() null, so HTTP errors
                                // land in this branch.
                                loadListener.onError("");
                            }

                        } else {
                            loadListener.onError("");
                        }
                    }

                    @Override
                    public void onFailure(Call<Article> call, Throwable t) {
                        // A transport failure also passes an empty string, so onError's message
                        // carries no cause.
                        loadListener.onError("");
                    }
                });
    }
}
