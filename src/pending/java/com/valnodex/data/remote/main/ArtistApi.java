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

import app.json.JsonBody;

import net.ellazo.ApiResult;
import net.ellazo.ApiError;

import retrofit2.Response;

/**
 * Artist endpoints share the library update pattern used for albums, playlists, songs and videos.
 */
public interface ArtistApi {

    @GET("artist/detail/{id}")
    Object getArtistDetail(@Path("id") String id, Continuation<? super ApiResult<BaseResponse<JsonBody>, ApiError>> continuation);

    /**
     * This result is ApiResult<JsonBody>, not BaseResponse<JsonBody>, so the body is parsed
     * without the common wrapper.
     */
    @GET("artist/tracks/{id}")
    Object getArtistPlayItems(@Path("id") String id, @Query("type") String type, Continuation<? super ApiResult<JsonBody, ApiError>> continuation);

    /**
     * Same GET toggles follow state, so a repeated call undoes the first.
     */
    @GET("artist/followOrUnFollow/{id}")
    Object followOrUnFollowArtist(@Path("id") String id, Continuation<? super ApiResult<BaseResponse<JsonBody>, ApiError>> continuation);

    @POST("library/artists")
    Object getArtistsByIds(@Body MultipleIDsRequest multipleIDsRequest, Continuation<? super ApiResult<BaseResponse<JsonBody>, ApiError>> continuation);

    @GET("library/updates/artists")
    Object getArtistsUpdateList(Continuation<? super ApiResult<BaseResponse<GetLibraryUpdatesResponse>, ApiError>> continuation);

    @GET("library/updatedAt/artists")
    Object getArtistsUpdateAt(Continuation<? super Response<JsonBody>> continuation);

}
