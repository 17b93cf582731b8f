/*
 * Retrofit service for account endpoints: registration, login, password reset, logout, fetching
 * the current account, and listing or deleting devices. Each call is a suspend function that
 * returns a Retrofit Response. HTTP error codes therefore arrive as values rather than exceptions,
 * and callers must check for success themselves.
 */
package com.valnodex.network.auth

import com.valnodex.models.auth.ForgotPasswordRequest
import com.valnodex.models.auth.ForgotPasswordResponse
import com.valnodex.models.auth.signIn.SignInRequest
import com.valnodex.models.auth.signIn.SignInResponse
import com.valnodex.models.auth.signUp.SignUpRequest
import com.valnodex.models.auth.signUp.SignUpResponse
import e7.q_2
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface AuthApi {
    @POST("account/register")
    suspend fun signUp(@Body request: SignUpRequest): Response<SignUpResponse>

    @POST("account/login")
    suspend fun signIn(@Body request: SignInRequest): Response<SignInResponse>

    @POST("account/forgetPassword")
    suspend fun forgetPassword(@Body request: ForgotPasswordRequest): Response<ForgotPasswordResponse>

    /**
     * Logout and the account lookup return the raw body unparsed, so callers read or close it
     * themselves.
     */
    @GET("account/logout")
    suspend fun logout(): Response<ResponseBody>

    @GET("account/me")
    suspend fun authorizeUser(): Response<ResponseBody>

    @GET("account/devices")
    suspend fun getDevice(): Response<q_2>

    /**
     * The uuid argument fills the path segment; for example, uuid abc targets account/devices/abc.
     */
    @DELETE("account/devices/{uuid}")
    suspend fun deleteDevice(@Path("uuid") uuid: String): Response<q_2>
}
