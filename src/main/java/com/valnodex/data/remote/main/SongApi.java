/*
 * Declares the song endpoints as Retrofit suspend calls: detail, lyrics, stream links, likes,
 * library membership, sync checks and file checks. Links and lyrics come back as raw bodies for
 * the caller to parse. Like and library edits return a plain Response, and the lookups use
 * ApiResult.
 */
package com.valnodex.data.remote.main;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import com.valnodex.data.remote.BaseResponse;
import com.valnodex.data.remote.requests.AddOrRemoveSongsFromLibraryRequest;
import com.valnodex.data.remote.requests.CheckFileRequest;
import com.valnodex.data.remote.requests.MultipleIDsRequest;
import com.valnodex.data.remote.requests.SingleIDRequest;
import com.valnodex.data.remote.requests.SongDownloadLinkRequest;
import com.valnodex.data.remote.requests.SongsDownloadLinkRequest;
import com.valnodex.data.remote.responses.CheckFileResponse;
import com.valnodex.data.remote.responses.GetLibraryUpdatesResponse;

import java.util.List;

import com.google.gson.JsonObject;

import okhttp3.ResponseBody;

import net.ellazo.ApiResult;
import net.ellazo.SparseApiError;

import retrofit2.Response;

public interface SongApi {

    @GET("song/detail/{id}")
    Object getSongDetail(@Path("id") String id, Continuation<? super ApiResult<JsonObject, SparseApiError>> continuation);

    /**
     * The whole params string fills a single path segment, and Retrofit percent-encodes it.
     */
    @GET("lyrics/syncLyrics/{params}")
    Object getSongLyric(@Path("params") String params, Continuation<? super ApiResult<? extends ResponseBody, SparseApiError>> continuation);

    /**
     * trackUrl takes one song, and tracksUrl below takes many. Both return a raw ResponseBody that
     * the caller must parse.
     */
    @POST("song/trackUrl")
    Object getSongLink(@Body SongDownloadLinkRequest songDownloadLinkRequest, Continuation<? super ApiResult<? extends ResponseBody, SparseApiError>> continuation);

    @POST("song/tracksUrl")
    Object getSongsLink(@Body SongsDownloadLinkRequest songsDownloadLinkRequest, Continuation<? super ApiResult<? extends ResponseBody, SparseApiError>> continuation);

    /**
     * This is a PUT with one id that toggles the like. It returns a plain Response, so the caller
     * checks the status code itself.
     */
    @PUT("library/like")
    Object likeUnlikeSong(@Body SingleIDRequest singleIDRequest, Continuation<? super Response<JsonObject>> continuation);

    @GET("library/likes")
    Object getLikedSongs(Continuation<? super ApiResult<BaseResponse<JsonObject>, SparseApiError>> continuation);

    /**
     * Adding and removing use the same call; the server decides which one applies. The plural
     * version below takes a list in its request.
     */
    @PUT("library/song")
    Object addOrRemoveSongFromLibrary(@Body SingleIDRequest singleIDRequest, Continuation<? super Response<ResponseBody>> continuation);

    /**
     * PUT on library/songs edits the library, while POST on the same path (getSongByIds) fetches
     * songs by id. The two are told apart only by HTTP method.
     */
    @PUT("library/songs")
    Object addOrRemoveSongsFromLibrary(@Body AddOrRemoveSongsFromLibraryRequest addOrRemoveSongsFromLibraryRequest, Continuation<? super Response<ResponseBody>> continuation);

    @GET("library/updates/songs")
    Object getSongsUpdateList(Continuation<? super ApiResult<BaseResponse<GetLibraryUpdatesResponse>, SparseApiError>> continuation);

    @GET("library/updatedAt/songs")
    Object getSongsUpdateAt(Continuation<? super Response<JsonObject>> continuation);

    @POST("library/songs")
    Object getSongByIds(@Body MultipleIDsRequest multipleIDsRequest, Continuation<? super ApiResult<BaseResponse<JsonObject>, SparseApiError>> continuation);

    /**
     * The liked songs have their own updatedAt value, separate from the one for the library's
     * songs.
     */
    @GET("library/updatedAt/likes")
    Object getLikedSongsUpdateAt(Continuation<? super Response<JsonObject>> continuation);

    /**
     * The request is checked against the server, which returns one CheckFileResponse per file
     * inside BaseResponse.
     */
    @POST("song/checkFiles")
    Object getFilesDetail(@Body CheckFileRequest checkFileRequest, Continuation<? super ApiResult<BaseResponse<List<CheckFileResponse>>, SparseApiError>> continuation);

}
