/*
 * Retrofit interface for account verification: it reads the verification status, starts email
 * verification with a GET, submits a phone number, and posts a verification code for either email
 * or phone. The email code is posted to the same account/verifyUsername path that the email GET
 * uses, while the phone code goes to account/verifyCheckCode.
 */
package com.valnodex.data.remote.verification;

import kotlin.coroutines.Continuation;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

import com.valnodex.data.remote.SimpleResponse;

import net.ellazo.ApiResult;
import net.ellazo.SparseApiError;

/**
 * Each method is a suspending call whose result wraps either the typed body or a SparseApiError value.
 * The form-encoded POSTs send a single field.
 */
public interface VerificationApi {
    /**
     * Same path as verifyEmailAddress; only the POST method and the code form field set the two
     * requests apart.
     */
    @FormUrlEncoded
    @POST("account/verifyUsername")
    Object sendVerifyCodeForEmailAddress(@Field("code") String code, Continuation<? super ApiResult<SimpleResponse, SparseApiError>> continuation);

    @FormUrlEncoded
    @POST("account/verifyCheckCode")
    Object sendVerifyCodeForPhoneNumber(@Field("code") String code, Continuation<? super ApiResult<SimpleResponse, SparseApiError>> continuation);

    @FormUrlEncoded
    @POST("account/verifyEnterPhone")
    Object verifyPhoneNumber(@Field("phone") String phone, Continuation<? super ApiResult<VerifyPhoneNumber, SparseApiError>> continuation);

    @GET("account/verifyStatus")
    Object getVerificationStatus(Continuation<? super ApiResult<VerificationStatus, SparseApiError>> continuation);

    @GET("account/verifyUsername")
    Object verifyEmailAddress(Continuation<? super ApiResult<VerifyEmail, SparseApiError>> continuation);
}
