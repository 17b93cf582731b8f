package com.valnodex.data.remote.auth

import an.a_2
import an.b_2
import an.f_2
import an.o_2
import an.s_2
import an.t_2
import an.y_2

import com.valnodex.data.remote.SimpleResponse
import com.valnodex.data.remote.requests.ForgotPasswordRequest
import com.valnodex.data.remote.requests.RegisterRequest
import com.valnodex.data.remote.requests.login.LoginRequest
import com.valnodex.data.remote.responses.DeviceInfoResponse
import com.valnodex.data.remote.responses.ForgotPasswordResponse
import com.valnodex.data.remote.responses.LoginResponse
import com.valnodex.data.remote.responses.RegisterResponse

import pl.g0_2

import net.ellazo.d_2
import net.ellazo.g_2

import ym.m0_2

/**
 * Calls up to deleteDevice return d_2 paired with g_2; the rest return m0_2, so their callers
 * handle results in two different shapes.
 */
interface AppBaseApi {
    @o_2("account/login")
    suspend fun signIn(@a_2 request: LoginRequest): d_2<LoginResponse, g_2>

    @o_2("account/register")
    suspend fun register(@a_2 request: RegisterRequest):d_2<RegisterResponse, g_2>

    /**
     * The os value is sent under the name "os".
     */
    @f_2("account/me")
    suspend fun authorizeUser(@t_2("os") os: Int): d_2<g0_2, g_2>

    @o_2("account/forgetPassword")
    suspend fun forgetPassword(@a_2 request: ForgotPasswordRequest): d_2<ForgotPasswordResponse, g_2>

    @f_2("account/devices")
    suspend fun getDevice(): d_2<DeviceInfoResponse, g_2>

    /**
     * The uuid argument fills the {uuid} placeholder, so it must name the device to delete.
     */
    @b_2("account/devices/{uuid}")
    suspend fun deleteDevice(@s_2("uuid")uuid: String): d_2<SimpleResponse, g_2>

    @f_2("account/focus")
    suspend fun getFocus(): m0_2<g0_2>

    /**
     * No path is given here; the full target comes from the url argument on each call.
     */
    @f_2
    suspend fun getCountry(@y_2 url: String): m0_2<ld.s_2>

    @f_2("account/logout")
    suspend fun logout(): m0_2<g0_2>

    @f_2
    suspend fun getIP(@y_2 url: String): m0_2<ld.s_2>
}
