/*
 * Fetches an Article from caller-built query parameters and reports it through an OnLoadListener.
 */
package com.telvaren.btbyyu.model;

import com.telvaren.btbyyu.base.OnLoadListener;
import com.qh.scrblibrary.entity.Article;

import java.util.Map;

public interface IQuickModel {
    void load(Map<String, Object> map, OnLoadListener<Article> loadListener);
}
