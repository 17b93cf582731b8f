/*
 * Gathers the endpoints behind the home and discover screens, search, issue reports, video streams
 * and version checks as Retrofit suspend calls. Response handling differs from method to method.
 * Some return a raw ResponseBody that the caller has to parse. Some return typed bodies inside
 * ApiResult. The report and version calls return a plain Retrofit Response.
 */
package com.valnodex.data.remote.main;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import com.valnodex.data.remote.BaseResponse;
import com.valnodex.data.remote.SearchBaseResponse;
import com.valnodex.data.remote.requests.DeleteHistoryItemRequest;
import com.valnodex.data.remote.requests.ReportIssueRequest;
import com.valnodex.data.remote.requests.SearchRequest;
import com.valnodex.data.remote.requests.SendBeaconPlayerIdRequest;
import com.valnodex.data.remote.responses.SearchResponseItem;
import com.valnodex.data.remote.responses.home.HomeItemsEntity;
import com.valnodex.data.remote.responses.music_video.MusicVideoResponse;
import com.valnodex.data.remote.responses.report.Issue;

import java.util.List;

import kotlin.coroutines.Continuation;

import com.google.gson.JsonObject;

import okhttp3.ResponseBody;

import net.ellazo.ApiResult;
import net.ellazo.SparseApiError;

import retrofit2.Response;

public interface HomeApi {

    /**
     * The body comes back as a raw ResponseBody with no converter, so the caller must read and
     * parse it, and the body should be closed after use.
     */
    @GET("home/items/world")
    Object getWorldHomeItems(Continuation<? super ApiResult<? extends ResponseBody, SparseApiError>> continuation);

    @GET("home/items/iran")
    Object getIranHomeItems(Continuation<? super ApiResult<? extends ResponseBody, SparseApiError>> continuation);

    /**
     * Unlike the home calls, the discover items are parsed straight into a list of
     * HomeItemsEntity.
     */
    @GET("playlist/items/world")
    Object getWorldDiscoverItems(Continuation<? super ApiResult<BaseResponse<List<HomeItemsEntity>>, SparseApiError>> continuation);

    @GET("playlist/items/iran")
    Object getIranDiscoverItems(Continuation<? super ApiResult<BaseResponse<List<HomeItemsEntity>>, SparseApiError>> continuation);

    /**
     * This returns a plain Response, so a failed HTTP status shows up through the response's
     * status code rather than as an ApiResult error.
     */
    @POST("report")
    Object reportIssue(@Body ReportIssueRequest reportIssueRequest, Continuation<? super Response<BaseResponse<Object>>> continuation);

    /**
     * The type becomes a path segment and selects which list of Issue choices the server returns.
     */
    @GET("report/{type}")
    Object getReportAvailableItems(@Path("type") String type, Continuation<? super Response<BaseResponse<List<Issue>>>> continuation);

    /**
     * The page is a primitive int, so it is always sent and can never be left out the way a null
     * value would be.
     */
    @GET("video/newObsaLin/iran")
    Object getIranObsaLin(@Query("page") int page, Continuation<? super ApiResult<MusicVideoResponse, SparseApiError>> continuation);

    @GET("video/newObsaLin/world")
    Object getWorldObsaLin(@Query("page") int page, Continuation<? super ApiResult<MusicVideoResponse, SparseApiError>> continuation);

    @POST("search/search")
    Object search(@Body SearchRequest searchRequest, Continuation<? super ApiResult<SearchBaseResponse<List<SearchResponseItem>>, SparseApiError>> continuation);

    /**
     * GET on search/history lists the history entries, and POST on the same path
     * (deleteItemFromHistory) removes one. Only the HTTP method tells the two calls apart.
     */
    @GET("search/history")
    Object getSearchHistory(Continuation<? super ApiResult<SearchBaseResponse<List<SearchResponseItem>>, SparseApiError>> continuation);

    @POST("search/history")
    Object deleteItemFromHistory(@Body DeleteHistoryItemRequest deleteHistoryItemRequest, Continuation<? super ApiResult<BaseResponse<Object>, SparseApiError>> continuation);

    /**
     * FormUrlEncoded makes the keyword go as a form field rather than a JSON body, unlike the
     * search call above.
     */
    @FormUrlEncoded
    @POST("search/deep")
    Object deepSearchRequest(@Field("keyword") String keyword, Continuation<? super ApiResult<SearchBaseResponse<JsonObject>, SparseApiError>> continuation);

    /**
     * The chosen quality is sent as the qualityFormat query parameter.
     */
    @GET("video/videoStreamUrl/{videoId}")
    Object getVideoStreamUrl(@Path("videoId") String videoId, @Query("qualityFormat") String qualityFormat, Continuation<? super ApiResult<String, SparseApiError>> continuation);

    @POST("account/beaconPlayerId")
    Object sendBeaconPlayerId(@Body SendBeaconPlayerIdRequest sendBeaconPlayerIdRequest, Continuation<? super Response<JsonObject>> continuation);

    @GET
    Object getVersion(@Url String url, Continuation<? super Response<JsonObject>> continuation);

}
