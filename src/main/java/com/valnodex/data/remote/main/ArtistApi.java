/*
 * Declares the artist endpoints as Retrofit suspend calls. Most wrap a JsonObject in BaseResponse
 * inside ApiResult, and the library methods fetch artists by id and check for updates. For the
 * play-items call, Retrofit leaves out the type query parameter when it is null.
 */
package com.valnodex.data.remote.main;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import com.valnodex.data.remote.BaseResponse;
import com.valnodex.data.remote.requests.MultipleIDsRequest;
import com.valnodex.data.remote.responses.GetLibraryUpdatesResponse;

import com.google.gson.JsonObject;

import net.ellazo.ApiResult;
import net.ellazo.SparseApiError;

import retrofit2.Response;

public interface ArtistApi {

    /**
     * The id goes into the path, and the detail comes back as an untyped JsonObject for the caller
     * to read.
     */
    @GET("artist/detail/{id}")
    Object getArtistDetail(@Path("id") String id, Continuation<? super ApiResult<BaseResponse<JsonObject>, SparseApiError>> continuation);

    /**
     * This result is ApiResult<JsonObject>, not BaseResponse<JsonObject>, so the body is parsed
     * without the common wrapper.
     */
    @GET("artist/tracks/{id}")
    Object getArtistPlayItems(@Path("id") String id, @Query("type") String type, Continuation<? super ApiResult<JsonObject, SparseApiError>> continuation);

    /**
     * This is a GET that toggles follow state on the server; the same call both follows and
     * unfollows.
     */
    @GET("artist/followOrUnFollow/{id}")
    Object followOrUnFollowArtist(@Path("id") String id, Continuation<? super ApiResult<BaseResponse<JsonObject>, SparseApiError>> continuation);

    /**
     * The ids are sent in the POST body, so a long list does not have to fit in the URL.
     */
    @POST("library/artists")
    Object getArtistsByIds(@Body MultipleIDsRequest multipleIDsRequest, Continuation<? super ApiResult<BaseResponse<JsonObject>, SparseApiError>> continuation);

    @GET("library/updates/artists")
    Object getArtistsUpdateList(Continuation<? super ApiResult<BaseResponse<GetLibraryUpdatesResponse>, SparseApiError>> continuation);

    /**
     * Like the other updatedAt calls, this one yields a raw Response, so non-2xx statuses are not
     * wrapped in ApiResult.
     */
    @GET("library/updatedAt/artists")
    Object getArtistsUpdateAt(Continuation<? super Response<JsonObject>> continuation);

}
