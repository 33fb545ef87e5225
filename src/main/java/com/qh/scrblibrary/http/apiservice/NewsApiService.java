/*
 * Declares the Retrofit calls of the app's backend. Relative paths resolve against the Retrofit
 * instance's base URL, while entries built from ApiConstants or full literals go to those hosts
 * instead. Most methods return an Observable of Result for Rx chains, and some return a Call the
 * caller must execute or enqueue itself. QueryMap entries become URL query parameters, FieldMap
 * entries become a form body and need FormUrlEncoded, and Body objects are written by the
 * configured converter.
 */
package com.qh.scrblibrary.http.apiservice;

import com.qh.scrblibrary.entity.AffairsData;
import com.qh.scrblibrary.entity.Article;
import com.qh.scrblibrary.entity.BannerInfo;
import com.qh.scrblibrary.entity.BaseUrlInfo;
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
import com.qh.scrblibrary.http.ApiConstants;
import com.qh.scrblibrary.http.entity.RequestTalkList;
import com.qh.scrblibrary.http.entity.RequestUserInfo;
import com.qh.scrblibrary.http.entity.Result;
import com.qh.scrblibrary.http.entity.ResultMarket;
import com.qh.scrblibrary.http.entity.ResultUrl;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface NewsApiService {

    @GET("banner/getBannerList")
    Observable<Result<List<BannerInfo>>> getBannerList(@Query("project") String project);

    /**
     * 获取实时资讯
     *
     * @param params Map键值对参数,比如页数等
     */
    @GET("news/getNewListByProject.do")
    Observable<Result<NewInfo>> getNewListByProject(@QueryMap Map<String, Object> params);


    /**
     * Returns a bare list, not wrapped in Result, so callers read the body directly.
     */
    @GET("admin/queryAllCountry")
    Call<List<CountryData>> getAllCountry();

    @GET("admin/getFinanceCalender")
    Observable<Result<List<CalenderData>>> getFinanceCalender(@QueryMap Map<String, Object> params);

    @GET("admin/getFinanceTalk")
    Observable<Result<List<QuickNews>>> getFinanceTalk(@QueryMap Map<String, Object> params);


    @GET("admin/getFinanceAffairs")
    Observable<Result<List<AffairsData>>> getFinanceAffairs(@QueryMap Map<String, Object> params);

    /**
     * Sends no parameters or body; the absolute URL from ApiConstants bypasses the base URL.
     */
    @POST(ApiConstants.GET_BASE_URL)
    Call<ResultUrl<BaseUrlInfo>> getBaseUrl();


    /**
     * The map is serialized as the request body; the raw ResponseBody must be closed by whoever
     * consumes it.
     */
    @POST("https://api.vendor.example/checkVersion")
    Call<ResponseBody> sendTalk(@Body Map<String, String> requestBody);


    /**
     * Although this is a POST, the map goes into the query string, not the body.
     */
    @POST("user/talk/publishTalk")
    Observable<Result<MyTalk>> publishTalk(@QueryMap Map<String, Object> params);

    @GET("user/talk/getRecommandTalk")
    Observable<Result<MineTalk>> getRecommandTalk(@QueryMap Map<String, Object> params);

    /**
     * userId fills the path segment while the RequestTalkList object is sent as the body.
     */
    @POST("user/talk/getTalkList/{userId}")
    Observable<Result<MineTalk>> getTalkList(@Path("userId") long userId, @Body RequestTalkList requestBody);//talk列表

    @GET("admin/talk/getAllTalkByUserId")
    Call<List<MineTalk.ListBean>> getTalkById(@Query("userId") long userId);//talk列表


    /**
     * DELETE has no body here, so every parameter travels in the query string.
     */
    @DELETE("user/talk/deleteTalkById")
    Observable<Result<Boolean>> deleteTalkById(@QueryMap Map<String, Object> params);//删除talk

    @GET("user/follow/getUserFollowList")
    Observable<Result<FansInfo>> getUserFollowList(@QueryMap Map<String, Object> params);//关注与被关注的人数


    /**
     * The absolute prefix sends this to the API_REGISTER host, yielding its root plus
     * system/login, with parameters form-encoded.
     */
    @FormUrlEncoded
    @POST(ApiConstants.API_REGISTER + "system/login")
    Observable<Result<UserInfo>> login(@FieldMap Map<String, Object> params);//登录

    @POST("user/personal/queryUser")
    Observable<Result<UserInfo>> getUserInfoById(@Query("userId") long userId);//获取用户信息

    @POST("admin/talk/delete")
    Call<ResponseBody> deleteTalk(@Query("talkId") long talkId);//删除talk

    @GET("user/sign/getSignList")
    Observable<Result<List<SignInfo>>> getSignList(@Query("userId") long userId);//签到列表

    @GET("user/talk/getDiscussByUserId")
    Observable<Result<TalkComment>> getTalkCommentByUserId(@QueryMap Map<String, Object> params);

    @FormUrlEncoded
    @POST(ApiConstants.API_REGISTER + "system/resetPassword")
    Observable<Result<Boolean>> resetPassword(@FieldMap Map<String, Object> params);//登录密码找回

    @POST("user/talk/commentTalk")
    Observable<Result<Boolean>> commentTalk(@QueryMap Map<String, Object> params);//评论

    @POST("user/sign/signNow")
    Observable<Result<Boolean>> signNow(@Query("userId") long userId);//签到

    /**
     * Absolute URL to an external host; the list is returned without a Result wrapper.
     */
    @GET("http://api.coindog.com/topic/list")
    Call<List<NewQuick>> gettopic(@QueryMap Map<String, Object> params);//获取7*24小时快讯

    @PUT("user/userTalk/userTalkOperation")
    Observable<Result<Boolean>> userTalkOperation(@QueryMap Map<String, Object> params);

    @POST("user/talk/reportTalk")
    Observable<Result<Boolean>> reportTalk(@QueryMap Map<String, Object> params);

    @GET("http://api.coindog.com/live/list")
    Call<Article> getArticle(@QueryMap Map<String, Object> params);//获取7*24小时快讯


    @GET("user/personal/deleteByUserId")
    Observable<Result<Boolean>> deleteByUserId(@Query("userId") long userId);

    @GET("user/sign/hasSign")
    Observable<Result<Boolean>> hasSign(@Query("userId") long userId);

    @GET("user/follow/getRecommandUserList")
    Observable<Result<List<UserInfo>>> getRecommandUserList(@Query("userId") long userId);//推荐

    @GET("system/sendVerify")
    Observable<Result<String>> sendVerify();//发送验证码

    @GET("user/talk/getBlockChainNews")
    Observable<Result<HotNews>> getBlockChainNews(@QueryMap Map<String, Object> params);//获取热点新闻

    /**
     * Uses the raw Result type, so the payload arrives untyped; annotation order does not matter
     * to Retrofit.
     */
    @POST(ApiConstants.API_REGISTER + "system/sendCode")
    @FormUrlEncoded
    Call<Result> sendCode(@FieldMap Map<String, Object> params);

    @GET("user/talk/getTalkListByProject")
    Observable<Result<MineTalk>> getTalkListByProject(@QueryMap Map<String, Object> params);//最新的Talk数据

    /**
     * The fixed unit=cny query is part of the path, so the final URL is K_CHART followed by
     * ticks/Binance?unit=cny.
     */
    @GET(ApiConstants.K_CHART + "ticks/Binance?unit=cny")
    Call<List<KChartBean>> getMarketData();//请求行情数据

    /**
     * Same tickers URL as the KApi market call, but read as ResultMarket through a Call.
     */
    @GET(ApiConstants.MARKET)
    Call<ResultMarket<MarketInfos>> getMarketDatas(@QueryMap Map<String, Object> params);


    /**
     * The annotation gives no part name, so the MultipartBody.Part must carry its own name and
     * file name.
     */
    @Multipart
    @POST(ApiConstants.API_IMAGE_NEW + "upload")
    Call<ResponseBody> uploadPicture(@Part MultipartBody.Part requestBody);//上传图片

    @PUT("user/personal/updateUser")
    Observable<Result<Boolean>> updateUserInfo(@Body RequestUserInfo requestBody);//修改用户数据

    @GET("user/personal/userMessage")
    Observable<Result<MsgInfo>> getUserMessage(@Query("userId") long userId);//消息

    /**
     * The boolean is sent as the text true or false in the query.
     */
    @POST("user/follow/follow")
    Observable<Result<Boolean>> attention(@Query("userId") long userId, @Query("followerId") long followerId, @Query("isFollow") boolean isFollow);//关注用户

    @GET("user/follow/isFollow")
    Observable<Result<Boolean>> isAttention(@Query("userId") long userId, @Query("followerId") long followerId);//是否已经关注了该用户

    @GET("user/userTalk/getUserTalkListCount")
    Observable<Result<Long>> getUserTalkListCount(@QueryMap Map<String, Object> params);

    @POST("user/personal/block")
    Observable<Result<Boolean>> block(@QueryMap Map<String, Object> params);

    @POST(ApiConstants.API_REGISTER + "system/register")
    @FormUrlEncoded
    Observable<Result<UserInfo>> register(@FieldMap Map<String, Object> map);//注册

    @GET("user/talk/getTalkCount")
    Observable<Result<Long>> getTalkCount(@Query("userId") long userId);
}
