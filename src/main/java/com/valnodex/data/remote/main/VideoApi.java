/*
 * Declares the music-video endpoints as Retrofit suspend calls: stream and download URLs, library
 * membership and library sync. The URL calls return the link as a plain String inside ApiResult.
 */
package com.valnodex.data.remote.main;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import com.valnodex.data.remote.BaseResponse;
import com.valnodex.data.remote.requests.MultipleIDsRequest;
import com.valnodex.data.remote.requests.SingleIDRequest;
import com.valnodex.data.remote.responses.GetLibraryUpdatesResponse;
import com.valnodex.data.remote.responses.music_video.MusicVideoResponse;

import com.google.gson.JsonObject;

import okhttp3.ResponseBody;

import net.ellazo.ApiResult;
import net.ellazo.SparseApiError;

import retrofit2.Response;

public interface VideoApi {

    /**
     * Same endpoint as the one in HomeApi.
     */
    @GET("video/videoStreamUrl/{videoId}")
    Object getVideoStreamUrl(@Path("videoId") String videoId, @Query("qualityFormat") String qualityFormat, Continuation<? super ApiResult<String, SparseApiError>> continuation);

    /**
     * This takes the same id and quality arguments as getVideoStreamUrl, but returns a download
     * link.
     */
    @GET("video/videoDownloadUrl/{videoId}")
    Object getVideoDownloadUrl(@Path("videoId") String videoId, @Query("qualityFormat") String qualityFormat, Continuation<? super ApiResult<String, SparseApiError>> continuation);

    /**
     * Unlike the song library calls in SongApi, this one wraps its raw ResponseBody in ApiResult,
     * so failures come back as SparseApiError.
     */
    @PUT("library/video")
    Object addOrRemoveVideoFromLibrary(@Body SingleIDRequest singleIDRequest, Continuation<? super ApiResult<? extends ResponseBody, SparseApiError>> continuation);

    @GET("library/updates/videos")
    Object getVideosUpdateList(Continuation<? super ApiResult<BaseResponse<GetLibraryUpdatesResponse>, SparseApiError>> continuation);

    /**
     * This returns a plain Response with the videos updatedAt JSON, so the caller must check the
     * status code.
     */
    @GET("library/updatedAt/videos")
    Object getObsaLinUpdateAt(Continuation<? super Response<JsonObject>> continuation);

    /**
     * Unlike the other library ...ByIds calls, this one returns a typed MusicVideoResponse instead
     * of JsonObject.
     */
    @POST("library/videos")
    Object getVideosByIds(@Body MultipleIDsRequest multipleIDsRequest, Continuation<? super ApiResult<BaseResponse<MusicVideoResponse>, SparseApiError>> continuation);

}
