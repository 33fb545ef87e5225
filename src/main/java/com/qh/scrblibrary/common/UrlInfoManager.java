package com.qh.scrblibrary.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.qh.scrblibrary.http.ApiConstants;
import com.telvaren.btbyyu.MyApplication;

/**
 * Keeps the server base url and the web page urls of the version check in SharedPreferences.
 */
public class UrlInfoManager {

    private static final String PREFS = "url_info";
    private static final String KEY_BASE_URL = "base_url";
    private static final String KEY_URL = "switch_url";
    private static final String KEY_PD_URL = "switch_pd_url";

    private static UrlInfoManager instance;

    public static synchronized UrlInfoManager getInstance() {
        if (instance == null) {
            instance = new UrlInfoManager();
        }
        return instance;
    }

    /**
     * Read from the current application each time.
     */
    private SharedPreferences preferences() {
        return MyApplication.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void saveBaseUrl(String url) {
        preferences().edit().putString(KEY_BASE_URL, url).apply();
    }

    /**
     * Until the splash has saved one, the app's default host.
     */
    public String getBaseUrl() {
        return preferences().getString(KEY_BASE_URL, ApiConstants.API_HOST);
    }

    public void saveUrl(String url) {
        preferences().edit().putString(KEY_URL, url).apply();
    }

    public String getSwitchUrl() {
        return preferences().getString(KEY_URL, null);
    }

    /**
     * The spare urls, separated by commas.
     */
    public void savePdUrl(String url) {
        preferences().edit().putString(KEY_PD_URL, url).apply();
    }

    public String getSwitchPdUrl() {
        return preferences().getString(KEY_PD_URL, null);
    }
}
