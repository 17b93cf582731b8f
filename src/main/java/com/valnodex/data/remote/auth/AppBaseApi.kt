/*
 * Declares Retrofit suspend endpoints for account sign-in, registration, identity check, password
 * reset, device listing and removal, focus and logout, plus two lookups at caller-supplied URLs.
 * Retrofit generates the implementation, so relative paths resolve against whatever base URL the
 * client was built with.
 */
package com.valnodex.data.remote.auth

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

import com.valnodex.data.remote.SimpleResponse
import com.valnodex.data.remote.requests.ForgotPasswordRequest
import com.valnodex.data.remote.requests.RegisterRequest
import com.valnodex.data.remote.requests.login.LoginRequest
import com.valnodex.data.remote.responses.DeviceInfoResponse
import com.valnodex.data.remote.responses.ForgotPasswordResponse
import com.valnodex.data.remote.responses.LoginResponse
import com.valnodex.data.remote.responses.RegisterResponse

import okhttp3.ResponseBody

import net.ellazo.ApiResult
import net.ellazo.SparseApiError

import com.google.gson.JsonObject
import retrofit2.Response

/**
 * Calls up to deleteDevice return ApiResult paired with SparseApiError; the rest return Response, so their callers
 * handle results in two different shapes.
 */
interface AppBaseApi {
    @POST("account/login")
    suspend fun signIn(@Body request: LoginRequest): ApiResult<LoginResponse, SparseApiError>

    @POST("account/register")
    suspend fun register(@Body request: RegisterRequest):ApiResult<RegisterResponse, SparseApiError>

    /**
     * The body is left raw as ResponseBody, so callers parse it themselves; os is sent as a query
     * parameter.
     */
    @GET("account/me")
    suspend fun authorizeUser(@Query("os") os: Int): ApiResult<ResponseBody, SparseApiError>

    @POST("account/forgetPassword")
    suspend fun forgetPassword(@Body request: ForgotPasswordRequest): ApiResult<ForgotPasswordResponse, SparseApiError>

    @GET("account/devices")
    suspend fun getDevice(): ApiResult<DeviceInfoResponse, SparseApiError>

    /**
     * The uuid argument is placed into the {uuid} path segment.
     */
    @DELETE("account/devices/{uuid}")
    suspend fun deleteDevice(@Path("uuid")uuid: String): ApiResult<SimpleResponse, SparseApiError>

    /**
     * Returning Response lets callers read the status code before touching the raw body.
     */
    @GET("account/focus")
    suspend fun getFocus(): Response<ResponseBody>

    @GET
    suspend fun getCountry(@Url url: String): Response<JsonObject>

    @GET("account/logout")
    suspend fun logout(): Response<ResponseBody>

    /**
     * Works like getCountry, taking a full URL and returning the JSON object as parsed by Gson.
     */
    @GET
    suspend fun getIP(@Url url: String): Response<JsonObject>
}
