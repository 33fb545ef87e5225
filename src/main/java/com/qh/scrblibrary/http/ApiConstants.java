/*
 * Holds shared constants for the HTTP layer: hosts and URL prefixes used inside Retrofit
 * annotations, fixed request values, and numeric codes for the register, password and login cases.
 */
package com.qh.scrblibrary.http;

public class ApiConstants {
    public static final String MARKET = "https://data.block.cc/api/v1/tickers";
    /**
     * Used as a prefix in annotations, so the trailing slash is what separates it from the
     * appended path.
     */
    public static final String K_CHART = "http://api.coindog.com/api/v1/";
    public static final String MARKET_APPID = "YOUR_MARKET_APP_ID";
    /**
     * The three verification code kinds are told apart only by these distinct values 1, 2 and 3.
     */
    public static final int CODE_TYPE_REGISTER = 1;
    public static final int CODE_TYPE_PASS = 2;
    public static final int CODE_TYPE_LOGIN = 3;

    public static final String API_HOST = "http://203.0.113.10:8080/";
    /**
     * Login, reset, register and code endpoints concatenate their path after this slash.
     */
    public static final String API_REGISTER = "https://203.0.113.20:3001/";
    public static final String API_REGIST = "http://203.0.113.20:6666/";
    public static final String GET_BASE_URL = "http://rap2api.taobao.org/app/mock/274678/bitHelper";
    public static final String PROJECT_CODE = "bitHelper";
    public static final String MARKET_NAME = "binance";
    public static final String PROJECT = "bitte";
    public static final String API_IMAGE_NEW = "http://203.0.113.10/";
    public static final String PROJECT_MAIN = "BTC";

}
