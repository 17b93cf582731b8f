/*
 * Declares two Retrofit calls in coroutine Continuation form: one fetches domain JSON, the other
 * requests a caller-given URL.
 */
package com.valnodex.data.remote.ping;

import com.google.gson.JsonObject;

import okhttp3.ResponseBody;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface DomainApi {
    @GET("/appservice/domain")
    Object getDomain(Continuation<? super Response<JsonObject>> continuation);

    @GET
    Object ping(@Url String url, Continuation<? super Response<ResponseBody>> continuation);
}
