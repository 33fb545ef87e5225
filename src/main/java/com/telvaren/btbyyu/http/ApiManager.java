/*
 * Gives the app one place to reach the news API: a lazily built NewsApiService plus static
 * methods, grouped by feature, that each return the matching service call unchanged. Methods typed
 * Observable start their request when subscribed, through the RxJava2 adapter that ApiClient sets
 * up. Methods typed Call send nothing until the caller runs enqueue or execute. The model classes
 * subscribe to the Observables through RxSchedulers and BaseObserver and enqueue the Calls with
 * Retrofit callbacks.
 */
package com.telvaren.btbyyu.http;

import com.telvaren.btbyyu.MyApplication;
import com.qh.scrblibrary.common.UrlInfoManager;
import com.qh.scrblibrary.entity.AffairsData;
import com.qh.scrblibrary.entity.Article;
import com.qh.scrblibrary.entity.BannerInfo;
import com.qh.scrblibrary.entity.CalenderData;
import com.qh.scrblibrary.entity.CountryData;
import com.qh.scrblibrary.entity.FansInfo;
import com.qh.scrblibrary.entity.HotNews;
import com.qh.scrblibrary.entity.KChartBean;
import com.qh.scrblibrary.entity.MarketInfos;
import com.qh.scrblibrary.entity.MineTalk;
import com.qh.scrblibrary.entity.MsgInfo;
import com.qh.scrblibrary.entity.MyTalk;
import com.qh.scrblibrary.entity.NewInfo;
import com.qh.scrblibrary.entity.NewQuick;
import com.qh.scrblibrary.entity.QuickNews;
import com.qh.scrblibrary.entity.SignInfo;
import com.qh.scrblibrary.entity.TalkComment;
import com.qh.scrblibrary.entity.UserInfo;
import com.qh.scrblibrary.http.apiservice.NewsApiService;
import com.qh.scrblibrary.http.entity.RequestTalkList;
import com.qh.scrblibrary.http.entity.RequestUserInfo;
import com.qh.scrblibrary.http.entity.Result;
import com.qh.scrblibrary.http.entity.ResultMarket;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * Api接口管理
 */
public class ApiManager {

    /**
     * Built on first use by getNewsApiService and reused after that.
     */
    private static NewsApiService newsApiService = null;

    /**
     * The first call reads the base URL from UrlInfoManager, builds the HTTP stack with the
     * application context and creates the service. Later calls return the same object, so a base
     * URL that changes after the first call is not picked up here.
     */
    public static NewsApiService getNewsApiService() {
        if (newsApiService == null) {
            String baseUrl = UrlInfoManager.getInstance().getBaseUrl();
            // Must come before ApiClient.getInstance, which reads the Retrofit instance that this
            // call sets.
            ApiClient.initHttp(MyApplication.getInstance(), baseUrl);
            newsApiService = ApiClient.getInstance(NewsApiService.class);
        }
        return newsApiService;
    }

    // ==================    common   =======================
    public static Observable<Result<String>> sendVerify() {
        return getNewsApiService().sendVerify();
    }


    // ==================    login ===========================
    public static Call<Result> sendCode(Map<String, Object> params) {
        // Returns a Retrofit Call of a Result with no type argument, not an Observable, so the
        // caller must enqueue or execute it and read the body itself.
        return getNewsApiService().sendCode(params);
    }

    public static Observable<Result<UserInfo>> login(Map<String, Object> params) {
        // Both login and register yield a UserInfo inside Result. The keys of params are set by
        // the caller and are not checked here.
        return getNewsApiService().login(params);
    }

    public static Observable<Result<Boolean>> resetPassword(Map<String, Object> params) {
        return getNewsApiService().resetPassword(params);
    }

    // ==================  register ===========================
    public static Observable<Result<UserInfo>> register(Map<String, Object> params) {
        return getNewsApiService().register(params);
    }

    // ====================  person ===========================
    public static Observable<Result<UserInfo>> getUserInfoById(long userId) {
        return getNewsApiService().getUserInfoById(userId);
    }

    public static Observable<Result<Boolean>> deleteByUserId(long userId) {
        return getNewsApiService().deleteByUserId(userId);
    }

    public static Observable<Result<Boolean>> updateUserInfo(RequestUserInfo userInfo) {
        // Sends the RequestUserInfo object as it is; the reply carries only a Boolean inside
        // Result.
        return getNewsApiService().updateUserInfo(userInfo);
    }

    // ========================  signature =========================
    public static Observable<Result<List<SignInfo>>> getSignList(long userId) {
        return getNewsApiService().getSignList(userId);
    }

    public static Observable<Result<Boolean>> hasSign(long userId) {
        return getNewsApiService().hasSign(userId);
    }

    public static Observable<Result<Boolean>> signNow(long userId) {
        return getNewsApiService().signNow(userId);
    }

    // ============================  home   ================================
    public static Observable<Result<MyTalk>> putOutTalk(Map<String, Object> params) {
        // Exposed as putOutTalk but forwards to the service's publishTalk.
        return getNewsApiService().publishTalk(params);
    }

    public static Observable<Result<Boolean>> deleteTalkById(Map<String, Object> params) {
        // Takes a parameter map and yields a Result<Boolean> Observable. deleteTalk below takes
        // only the id and returns an unparsed response as a Call.
        return getNewsApiService().deleteTalkById(params);
    }

    public static Call<ResponseBody> deleteTalk(long talkId) {
        // The reply comes back as a raw ResponseBody, so the caller reads and converts it.
        return getNewsApiService().deleteTalk(talkId);
    }

    public static Observable<Result<Boolean>> block(Map<String, Object> params) {
        return getNewsApiService().block(params);
    }

    public static Observable<Result<MineTalk>> getTalkListById(long userId, RequestTalkList requestTalkList) {
        // The user id and the RequestTalkList go to the service's getTalkList as separate
        // arguments.
        return getNewsApiService().getTalkList(userId, requestTalkList);
    }

    public static Call<List<MineTalk.ListBean>> getTalkById(long talkId) {
        // The list arrives bare, without the Result wrapper that the Observable methods use.
        return getNewsApiService().getTalkById(talkId);
    }

    public static Observable<Result<Long>> getTalkCount(long userId) {
        return getNewsApiService().getTalkCount(userId);
    }

    public static Observable<Result<List<UserInfo>>> getRecommandUserList(long userId) {
        return getNewsApiService().getRecommandUserList(userId);
    }

    // ============================   talk  =====================================
    public static Observable<Result<TalkComment>> getTalkCommentByUserId(Map<String, Object> params) {
        return getNewsApiService().getTalkCommentByUserId(params);
    }

    public static Observable<Result<Boolean>> commentTalk(Map<String, Object> params) {
        return getNewsApiService().commentTalk(params);
    }

    // ==================================  message  ============================
    public static Observable<Result<MsgInfo>> getUserMessage(long userId) {
        return getNewsApiService().getUserMessage(userId);
    }

    // ==================================  操作 ==============================
    public static Observable<Result<Boolean>> userTalkOperation(Map<String, Object> params) {
        // DetailModel.userTalkOperation uses this and reports success to its listener only for
        // type 2.
        return getNewsApiService().userTalkOperation(params);
    }

    // ================================ get user talk count ======================
    public static Observable<Result<Long>> getUserTalkListCount(Map<String, Object> params) {
        // DetailModel.loadLikeCount uses this and passes the Long on to its listener.
        return getNewsApiService().getUserTalkListCount(params);
    }

    public static Observable<Result<Boolean>> reportTalk(Map<String, Object> params) {
        return getNewsApiService().reportTalk(params);
    }

    // =================================  attention  ============================
    public static Observable<Result<Boolean>> isAttention(long userId, long fansId) {
        return getNewsApiService().isAttention(userId, fansId);
    }

    public static Observable<Result<Boolean>> attention(long userId, long fansId, boolean isUp) {
        // isUp is passed to the service as given; this layer does not interpret it.
        return getNewsApiService().attention(userId, fansId, isUp);
    }

    public static Observable<Result<FansInfo>> getUserFollowList(Map<String, Object> params) {
        // params goes through unchanged, so its keys are the caller's to set;
        // FollowModel.loadFollow is the caller here.
        return getNewsApiService().getUserFollowList(params);
    }

    // ===================================== newsflashes ======================
    public static Observable<Result<List<QuickNews>>> getFinanceTalk(Map<String, Object> params) {
        return getNewsApiService().getFinanceTalk(params);
    }

    public static Observable<Result<MineTalk>> getTalkListByProject(Map<String, Object> params) {
        return getNewsApiService().getTalkListByProject(params);
    }

    public static Observable<Result<NewInfo>> getNewListByProject(Map<String, Object> params) {
        return getNewsApiService().getNewListByProject(params);
    }

    public static Observable<Result<MineTalk>> getRecommandTalk(Map<String, Object> params) {
        return getNewsApiService().getRecommandTalk(params);
    }

    public static Observable<Result<HotNews>> getBlockChainNews(Map<String, Object> params) {
        return getNewsApiService().getBlockChainNews(params);
    }

    // ================================ upload picture ==========================

    public static Call<ResponseBody> uploadPicture(MultipartBody.Part file) {
        // The caller builds the MultipartBody.Part, and the reply is a raw ResponseBody Call.
        return getNewsApiService().uploadPicture(file);
    }

    // =============================== banner   ==================================
    public static Observable<Result<List<BannerInfo>>> getBannerList(String type) {
        return getNewsApiService().getBannerList(type);
    }

    // =================================   finance calendar =========================

    public static Observable<Result<List<CalenderData>>> getFinanceCalender(Map<String, Object> params) {
        return getNewsApiService().getFinanceCalender(params);
    }

    // =================================    country =================================

    public static Call<List<CountryData>> getAllCountry() {
        // CalendarModel.getAllCountry enqueues this Call and treats a null body as a failure.
        return getNewsApiService().getAllCountry();
    }

    // ===================================== affairs ==========================

    public static Observable<Result<List<AffairsData>>> getFinanceAffairs(Map<String, Object> params) {
        return getNewsApiService().getFinanceAffairs(params);
    }

    public static Call<List<NewQuick>> gettopic(Map<String,Object> map) {
        // Returns a Call of a plain list, with no Result wrapper.
        return getNewsApiService().gettopic(map);
    }

    public static Call<Article> getArticle(Map<String, Object> params) {
        return getNewsApiService().getArticle(params);
    }

    public static Call<List<KChartBean>> getMarketData() {
        // Returns a plain list of KChartBean with no Result wrapper.
        return getNewsApiService().getMarketData();
    }

    public static Call<ResultMarket<MarketInfos>> getMarketDatas(Map<String, Object> params) {
        // Wrapped in ResultMarket rather than Result. ChartModel and HomeModel both enqueue it and
        // pass on getData() of the body.
        return getNewsApiService().getMarketDatas(params);
    }
}
