/*
 * Sends track-recognition requests as JSON bodies that the caller builds by hand. findTrack parses
 * the reply into SearchBaseResponse, while recognizeSong hands back the raw ResponseBody for the
 * caller to read.
 */
package com.valnodex.data.remote.main;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.POST;

import com.valnodex.data.remote.SearchBaseResponse;

import com.google.gson.JsonObject;

import okhttp3.ResponseBody;

import net.ellazo.ApiResult;
import net.ellazo.SparseApiError;

public interface ShazamApi {

    @POST("shazam/findTrack")
    Object findTrack(@Body JsonObject jsonBody, Continuation<? super ApiResult<SearchBaseResponse<JsonObject>, SparseApiError>> continuation);

    /**
     * The raw ResponseBody is not parsed, so the caller must read it and close it.
     */
    @POST("shazam/recognize")
    Object recognizeSong(@Body JsonObject jsonBody, Continuation<? super ApiResult<? extends ResponseBody, SparseApiError>> continuation);

}
