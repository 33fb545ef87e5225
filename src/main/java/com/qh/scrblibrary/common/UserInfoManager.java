package com.qh.scrblibrary.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.qh.scrblibrary.entity.UserInfo;
import com.telvaren.btbyyu.MyApplication;

/**
 * Keeps the logged-in user (as JSON) and the first-start and logged-out flags in SharedPreferences.
 */
public class UserInfoManager {

    private static final String PREFS = "user_info";
    private static final String KEY_USER = "user";
    private static final String KEY_FIRST = "first_come";
    private static final String KEY_IS_OUT = "is_out";

    private static UserInfoManager instance;

    public static synchronized UserInfoManager getInstance() {
        if (instance == null) {
            instance = new UserInfoManager();
        }
        return instance;
    }

    /**
     * Read from the current application each time.
     */
    private SharedPreferences preferences() {
        return MyApplication.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void saveUserInfo(UserInfo userInfo) {
        preferences().edit().putString(KEY_USER, new Gson().toJson(userInfo)).apply();
    }

    /**
     * null when nobody is logged in.
     */
    public UserInfo getUserInfo() {
        String json = preferences().getString(KEY_USER, null);
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, UserInfo.class);
    }

    public void clearUserInfo() {
        preferences().edit().remove(KEY_USER).apply();
    }

    public boolean isLogin() {
        return getUserInfo() != null;
    }

    /**
     * 0 when nobody is logged in.
     */
    public long getUserId() {
        UserInfo userInfo = getUserInfo();
        return userInfo == null ? 0 : userInfo.getId();
    }

    /**
     * True until saveFirst has stored a value, that is until the user accepted the agreement.
     */
    public boolean isFirstCome() {
        return TextUtils.isEmpty(preferences().getString(KEY_FIRST, null));
    }

    public void saveFirst(String first) {
        preferences().edit().putString(KEY_FIRST, first).apply();
    }

    /**
     * Whether the user logged out or cancelled the account, so that a new login opens the home screen.
     */
    public boolean getIsOut() {
        return preferences().getBoolean(KEY_IS_OUT, false);
    }

    public void saveIsOut(boolean isOut) {
        preferences().edit().putBoolean(KEY_IS_OUT, isOut).apply();
    }
}
