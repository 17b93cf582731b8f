package com.valnodex.data.remote.verification;

import coroutines.Continuation;

import http.Field;
import http.FormUrlEncoded;
import http.GET;
import http.POST;

import com.valnodex.data.remote.SimpleResponse;

import net.ellazo.d_2;
import net.ellazo.g_2;

/**
 * Each method is a suspending call whose result wraps either the typed body or a g_2 error value.
 * The form-encoded POSTs send a single field.
 */
public interface VerificationApi {
    @FormUrlEncoded
    @POST("account/verifyUsername")
    Object sendVerifyCodeForEmailAddress(@Field("code") String code, Continuation<? super d_2<SimpleResponse, g_2>> continuation);

    @FormUrlEncoded
    @POST("account/verifyCheckCode")
    Object sendVerifyCodeForPhoneNumber(@Field("code") String code, Continuation<? super d_2<SimpleResponse, g_2>> continuation);

    @FormUrlEncoded
    @POST("account/verifyEnterPhone")
    Object verifyPhoneNumber(@Field("phone") String phone, Continuation<? super d_2<VerifyPhoneNumber, g_2>> continuation);

    /**
     * The two GET endpoints take no parameters.
     */
    @GET("account/verifyStatus")
    Object getVerificationStatus(Continuation<? super d_2<VerificationStatus, g_2>> continuation);

    /**
     * This uses the same path as the POST that submits the email code, but with the GET verb.
     */
    @GET("account/verifyUsername")
    Object verifyEmailAddress(Continuation<? super d_2<VerifyEmail, g_2>> continuation);
}
