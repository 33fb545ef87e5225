/*
 * Decides where the app goes after launch. onCreate asks the presenter to load, and its answer
 * comes back through showResult or showError; both pass a base address to initSet, which stores
 * it, sets up ApiClient and then calls showAgreement. On first launch a consent dialog appears,
 * and it can only be left by confirming. On later launches the app either reopens the saved web
 * address in WebActivity or asks the server through initData. The server's encrypted answer is
 * decrypted into a RequestDataBean whose status picks WebActivity or MainActivity, and each route
 * into either of them also finishes this screen.
 */
package com.telvaren.btbyyu.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;

import com.telvaren.btbyyu.MainActivity;
import com.telvaren.btbyyu.MyApplication;
import com.telvaren.btbyyu.R;
import com.telvaren.btbyyu.http.ApiClient;
import com.telvaren.btbyyu.presenter.SplashPresenter;
import com.telvaren.btbyyu.view.ISplashView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.qh.scrblibrary.base.BaseActivity;
import com.qh.scrblibrary.common.UrlInfoManager;
import com.qh.scrblibrary.common.UserInfoManager;
import com.qh.scrblibrary.entity.BaseUrlInfo;
import com.qh.scrblibrary.entity.RequestDataBean;
import com.qh.scrblibrary.http.ApiConstants;
import com.qh.scrblibrary.http.apiservice.NewsApiService;
import com.qh.scrblibrary.util.AESUtil;
import com.qh.scrblibrary.util.JsonUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends BaseActivity<SplashPresenter, ISplashView> implements ISplashView {
    /**
     * Comma-joined pool addresses built in startActivity and handed to WebActivity as URL_LIST;
     * for example, a pool of a and b gives "a,b".
     */
    private StringBuffer pUrl = new StringBuffer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        // The presenter is registered as a lifecycle observer and then told to load; its outcome
        // arrives later at showResult or showError, not here.
        getLifecycle().addObserver(presenter);
        if (presenter != null) {
            presenter.load();
        }
        initView();
    }

    @Override
    protected SplashPresenter createPresenter() {
        return new SplashPresenter();
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏
                .statusBarDarkFont(true)   //状态栏字体是深色
                .autoStatusBarDarkModeEnable(true, 0.2f)   //自动状态栏字体变色
                .fitsSystemWindows(false)
                .init();
    }

    /**
     * 获取数据
     */
    public void initData() {
        // Request parameters: name carries the channel value, and platform is always "SD".
        Map<String, String> map = new HashMap<>();
        map.put("name", MyApplication.getChannelValue());
        map.put("platform", "SD");
        ApiClient.getInstance(NewsApiService.class)
                .sendTalk(map)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.body() != null) {
                            ResponseBody responseBody = response.body();
                            try {
                                // The body text goes through JsonUtil.toJson, and Gson then reads
                                // it as a single JSON string; that string is the ciphertext
                                // parseRequestData decrypts.
                                String s = JsonUtil.toJson(responseBody.string());
                                String resultReTemp = new Gson().fromJson(s, new TypeToken<String>() {
                                 }.getType());
                                parseRequestData(resultReTemp);


                            } catch (IOException e) {
                                e.printStackTrace();
                                // A failure while reading the body takes the same route as a
                                // network failure, so the user still reaches MainActivity.
                                onFailure(call, e);
                            }
                        } else {
                            // Retrofit gives a null body for unsuccessful HTTP responses, so those
                            // also fall back to MainActivity.
                            onFailure(call, null);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Without an answer the app opens, as for status 0.
                        gotoActivity(MainActivity.class);
                        finish();
                    }
                });
    }

    /**
     * The consent check comes first, so nothing is requested from the server and no web page opens
     * until the user has confirmed once. After that, an empty saved switch URL means asking the
     * server, and a non-empty one reopens WebActivity with both saved values.
     */
    private void showAgreement() {
        if (UserInfoManager.getInstance().isFirstCome()) {
            showAgreementDialogs();
        } else if (TextUtils.isEmpty(UrlInfoManager.getInstance().getSwitchUrl())) {
            initData();
        } else {
            Bundle bundle = new Bundle();
            bundle.putString(WebActivity.URL_LIST, UrlInfoManager.getInstance().getSwitchPdUrl());
            bundle.putString(WebActivity.URL, UrlInfoManager.getInstance().getSwitchUrl());
            gotoActivity(WebActivity.class, bundle);
            finish();
        }
    }

    private void showAgreementDialogs() {
        // The dialog cannot be dismissed by the back key or by an outside touch, so only the
        // confirm and cancel buttons below close it.
        View view = LayoutInflater.from(this).inflate(R.layout.agreement_dialog, null);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        TextView tvInfo = view.findViewById(R.id.tv_info);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.DialogBackgroundNull)
                .setView(view)
                .create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();

        SpannableStringBuilder string = new SpannableStringBuilder();
        string.append("您需要同意《用户协议》和《隐私政策》才能使用本应用。");
        // The offsets 5–11 and 12–18 cover the two bracketed titles in the sentence, brackets
        // included. If the sentence text changes, these ranges and the colour spans below must
        // move with it.
        string.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                gotoActivity(AgreementActivity.class);
            }
        }, 5, 11, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        string.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                gotoActivity(PrivacyActivity.class);
            }
        }, 12, 18, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#F82900"));
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor("#F82900"));
        string.setSpan(colorSpan1, 5, 11, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        string.setSpan(colorSpan2, 12, 18, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tvInfo.setText(string);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans, and
        // the titles would not open their screens.
        tvInfo.setMovementMethod(LinkMovementMethod.getInstance());

        tvConfirm.setOnClickListener(v -> {
            // A marker is stored through UserInfoManager before the dialog closes. The code then
            // follows the same two branches as the non-first-launch part of showAgreement.
            UserInfoManager.getInstance().saveFirst("firstCome");
            dialog.dismiss();
            if (TextUtils.isEmpty(UrlInfoManager.getInstance().getSwitchUrl())) {
                initData();
            } else {
                Bundle bundle = new Bundle();
                bundle.putString(WebActivity.URL_LIST, UrlInfoManager.getInstance().getSwitchPdUrl());
                bundle.putString(WebActivity.URL, UrlInfoManager.getInstance().getSwitchUrl());
                gotoActivity(WebActivity.class, bundle);
                finish();
            }
        });

        tvCancel.setOnClickListener(v -> {
            // Declining opens the hint dialog, whose button reopens this dialog, so the two
            // alternate until the user confirms.
            dialog.dismiss();
            showDialogs();
        });
    }

    /**
     * Hint shown after the consent dialog is declined; like that dialog, it can only be closed
     * with its own button.
     */
    private void showDialogs() {
        View view = LayoutInflater.from(this).inflate(R.layout.agreement_hint_dialog, null);
        TextView tvKnow = view.findViewById(R.id.tv_know);
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.DialogBackgroundNull)
                .setView(view)
                .create();
        //点击空白不可返回
        dialog.setCanceledOnTouchOutside(false);
        //不可按返回键返回
        dialog.setCancelable(false);
        dialog.show();
        tvKnow.setOnClickListener(v -> {
            dialog.dismiss();
            showAgreementDialogs();
        });
    }

    /**
     * Only non-empty text is processed. Any exception from decryption or from Gson lands in the
     * catch below, and startActivity runs only when Gson returns a bean.
     */
    private void parseRequestData(String resultReTemp) {
        if (resultReTemp != null && !resultReTemp.equals("")) {
            Log.e("tag", "parseRequestData__解析前数据__" + resultReTemp);
            try {
                String data = AESUtil.decrypt(resultReTemp);
                Log.e("tag", "parseRequestData__解析前后__" + data);
                RequestDataBean detailsRequest = new Gson().fromJson(data, RequestDataBean.class);
                if (detailsRequest != null) {
                    startActivity(detailsRequest);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("tag", "_onNext_______解密__失败__" + e.toString());
                // An answer that cannot be read opens the app, as for status 0.
                gotoActivity(MainActivity.class);
                finish();
            }
        }
    }

    /**
     * Status 1 saves the main URL and the pool and opens WebActivity; status 0 opens MainActivity.
     */
    private void startActivity(RequestDataBean detailsRequest) {
        if (detailsRequest.getStatus() == 1) {
            UrlInfoManager.getInstance().saveUrl(detailsRequest.getUrl());
            if (detailsRequest.getDPool() != null && detailsRequest.getDPool().size() > 0) {
                // Each pool entry is appended, with a comma before every entry after the first;
                // pool [x, y, z] gives "x,y,z".
                for (String url : detailsRequest.getDPool()
                ) {
                    if (pUrl.length() <= 0) {
                        pUrl.append(url);
                    } else {
                        pUrl.append("," + url);
                    }
                }
            }
            // Saved next to the URL stored above; showAgreement later passes getSwitchUrl and
            // getSwitchPdUrl to WebActivity in these same two extras.
            UrlInfoManager.getInstance().savePdUrl(pUrl.toString());
            Bundle bundle = new Bundle();
            bundle.putString(WebActivity.URL_LIST, pUrl.toString());
            bundle.putString(WebActivity.URL, detailsRequest.getUrl());
            gotoActivity(WebActivity.class, bundle);
        } else if (detailsRequest.getStatus() == 0) {
            gotoActivity(MainActivity.class);
        }
        // finish runs for every status value, including statuses other than 0 and 1.
        finish();
    }

    @Override
    public void showResult(BaseUrlInfo baseRequest) {
        initSet(baseRequest.getUrl());
    }

    @Override
    public void showError(String msg) {
        // When the presenter reports an error, the built-in ApiConstants.API_HOST is used as the
        // base address instead of the loaded one.
        initSet(ApiConstants.API_HOST);
    }

    /**
     * The base address is saved and ApiClient is built before showAgreement runs, because initData
     * sends its request through ApiClient.
     */
    public void initSet(String url) {
        UrlInfoManager.getInstance().saveBaseUrl(url);
        ApiClient.initHttp(MyApplication.getInstance(), url);
        showAgreement();
    }
}
