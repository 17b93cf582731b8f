/*
 * Declares the album-related HTTP endpoints for Retrofit as Kotlin suspend calls: each method
 * takes a trailing Continuation and returns Object. Most results arrive as ApiResult, which pairs
 * the parsed body with a SparseApiError for failures.
 */
package com.valnodex.data.remote.main;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import com.valnodex.data.remote.BaseResponse;
import com.valnodex.data.remote.requests.MultipleIDsRequest;
import com.valnodex.data.remote.responses.GetLibraryUpdatesResponse;

import com.google.gson.JsonObject;

import net.ellazo.ApiResult;
import net.ellazo.SparseApiError;

import retrofit2.Response;

public interface AlbumApi {

    @GET("album/{id}")
    Object getAlbumDetail(@Path("id") String id, Continuation<? super ApiResult<BaseResponse<JsonObject>, SparseApiError>> continuation);

    /**
     * This is a single GET that toggles the follow state, so calling it twice reverts the change.
     */
    @GET("album/followOrUnFollow/{id}")
    Object followOrUnFollowAlbum(@Path("id") String id, Continuation<? super ApiResult<BaseResponse<JsonObject>, SparseApiError>> continuation);

    /**
     * The album id goes in the path and the wanted song ids go in the POST body.
     */
    @POST("album/{id}/songs")
    Object getSongByIds(@Path("id") String id, @Body MultipleIDsRequest multipleIDsRequest, Continuation<? super ApiResult<BaseResponse<JsonObject>, SparseApiError>> continuation);

    @POST("library/albums")
    Object getAlbumsByIds(@Body MultipleIDsRequest multipleIDsRequest, Continuation<? super ApiResult<BaseResponse<JsonObject>, SparseApiError>> continuation);

    @GET("library/updates/albums")
    Object getAlbumsUpdateList(Continuation<? super ApiResult<BaseResponse<GetLibraryUpdatesResponse>, SparseApiError>> continuation);

    /**
     * This returns a raw Retrofit Response instead of ApiResult, so the caller has to check the
     * status code and read the body itself.
     */
    @GET("library/updatedAt/albums")
    Object getAlbumsUpdateAt(Continuation<? super Response<JsonObject>> continuation);

}
