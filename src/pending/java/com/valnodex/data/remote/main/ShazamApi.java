package com.valnodex.data.remote.main;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.POST;

import com.valnodex.data.remote.SearchBaseResponse;

import app.json.JsonBody;

import okhttp3.ResponseBody;

import net.ellazo.ApiResult;
import net.ellazo.ApiError;

/**
 * Recognition endpoints take a prebuilt JSON body.
 */
public interface ShazamApi {

    @POST("shazam/findTrack")
    Object findTrack(@Body JsonBody jsonBody, Continuation<? super ApiResult<SearchBaseResponse<JsonBody>, ApiError>> continuation);

    /**
     * Returns a raw ResponseBody for the caller to parse.
     */
    @POST("shazam/recognize")
    Object recognizeSong(@Body JsonBody jsonBody, Continuation<? super ApiResult<? extends ResponseBody, ApiError>> continuation);

}
