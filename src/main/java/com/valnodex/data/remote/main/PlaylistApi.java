/*
 * Declares the playlist endpoints as Retrofit suspend calls: creating, renaming, changing privacy,
 * following, editing songs, cloning, deleting, fetching, library sync and cover upload. The shape
 * of the body depends on the call, so each caller has to read the wrapper type that its own method
 * declares.
 */
package com.valnodex.data.remote.main;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;

import com.valnodex.data.remote.BaseResponse;
import com.valnodex.data.remote.SimpleResponse;
import com.valnodex.data.remote.requests.ChangePlaylistAccessibilityRequest;
import com.valnodex.data.remote.requests.ChangePlaylistTitleRequest;
import com.valnodex.data.remote.requests.CreatePlaylistRequest;
import com.valnodex.data.remote.requests.MultipleIDsRequest;
import com.valnodex.data.remote.requests.SingleIDRequest;
import com.valnodex.data.remote.requests.SongsInPlaylistRequest;
import com.valnodex.data.remote.responses.ChangeCoverResponse;
import com.valnodex.data.remote.responses.GetLibraryUpdatesResponse;

import com.google.gson.JsonObject;

import okhttp3.RequestBody;
import okhttp3.MultipartBody;

import net.ellazo.ApiResult;
import net.ellazo.SparseApiError;

import retrofit2.Response;

/**
 * Playlist edits return mixed wrappers: some BaseResponse, some bare JsonObject, and delete returns
 * SimpleResponse.
 */
public interface PlaylistApi {

    /**
     * Creating a playlist returns its data inside BaseResponse, while the rename and privacy calls
     * below return a bare JsonObject.
     */
    @POST("playlist")
    Object createPlaylist(@Body CreatePlaylistRequest createPlaylistRequest, Continuation<? super ApiResult<BaseResponse<JsonObject>, SparseApiError>> continuation);

    @PUT("playlist/rename")
    Object changeTitle(@Body ChangePlaylistTitleRequest changePlaylistTitleRequest, Continuation<? super ApiResult<JsonObject, SparseApiError>> continuation);

    /**
     * The privacy flag goes in the request body of a PUT, so this call sets the value rather than
     * toggling it.
     */
    @PUT("playlist/isPrivate")
    Object changeAccessibility(@Body ChangePlaylistAccessibilityRequest changePlaylistAccessibilityRequest, Continuation<? super ApiResult<JsonObject, SparseApiError>> continuation);

    /**
     * This is a GET that toggles follow state, so repeating it undoes the earlier call.
     */
    @GET("playlist/followOrUnFollow/{id}")
    Object followOrUnFollowPlaylist(@Path("id") String id, Continuation<? super ApiResult<BaseResponse<JsonObject>, SparseApiError>> continuation);

    /**
     * POST and PUT on playlist/songs take the same request type. POST adds songs, and PUT
     * (changeSongsOrder) sends the new order.
     */
    @POST("playlist/songs")
    Object addSongs(@Body SongsInPlaylistRequest songsInPlaylistRequest, Continuation<? super ApiResult<JsonObject, SparseApiError>> continuation);

    @PUT("playlist/songs")
    Object changeSongsOrder(@Body SongsInPlaylistRequest songsInPlaylistRequest, Continuation<? super ApiResult<JsonObject, SparseApiError>> continuation);

    /**
     * Cloning needs only the source playlist id, which is sent in a SingleIDRequest body.
     */
    @POST("playlist/clone")
    Object clonePlaylist(@Body SingleIDRequest singleIDRequest, Continuation<? super ApiResult<BaseResponse<JsonObject>, SparseApiError>> continuation);

    /**
     * The playlist id goes in the path. The result is a SimpleResponse rather than a JsonObject
     * wrapper.
     */
    @DELETE("playlist/{id}")
    Object deletePlaylist(@Path("id") String id, Continuation<? super ApiResult<SimpleResponse, SparseApiError>> continuation);

    @GET("playlist/{id}")
    Object getPlaylistDetail(@Path("id") String id, Continuation<? super ApiResult<BaseResponse<JsonObject>, SparseApiError>> continuation);

    /**
     * This has the same shape as AlbumApi.getSongByIds: the id goes in the path and the song ids
     * go in the body.
     */
    @POST("playlist/{id}/songs")
    Object getSongByIds(@Path("id") String id, @Body MultipleIDsRequest multipleIDsRequest, Continuation<? super ApiResult<BaseResponse<JsonObject>, SparseApiError>> continuation);

    @POST("library/playlists")
    Object getPlaylistsByIds(@Body MultipleIDsRequest multipleIDsRequest, Continuation<? super ApiResult<BaseResponse<JsonObject>, SparseApiError>> continuation);

    @GET("library/updates/playlists")
    Object getPlaylistUpdateList(Continuation<? super ApiResult<BaseResponse<GetLibraryUpdatesResponse>, SparseApiError>> continuation);

    @GET("library/updatedAt/playlists")
    Object getPlaylistsUpdateAt(Continuation<? super Response<JsonObject>> continuation);

    @Multipart
    @POST("playlist/photo")
    Object changeCover(@Part("id") RequestBody requestBody, @Part MultipartBody.Part part, Continuation<? super ApiResult<BaseResponse<ChangeCoverResponse>, SparseApiError>> continuation);

}
