package com.valnodex.network.main

import com.valnodex.models.account.ChangeNameRequest
import com.valnodex.models.account.ChangePasswordRequest
import com.valnodex.models.price.PurchaseEntity
import com.valnodex.network.requests.VerifyCodeRequest
import com.valnodex.network.requests.VerifyPhoneNumberRequest
import e7.q_2
import vc.Response
import wb.MultipartBody
import xc.Body
import xc.DELETE
import xc.GET
import xc.Multipart
import xc.POST
import xc.Part
import xc.Path
import xc.Query

/**
 * Account, purchase and gift code endpoints.
 */
interface ProfileApi {

    // GET payment gateway
    @GET("account/buy")
    suspend fun getPaymentGateway(@Query("code") code: String): Response<q_2>

    // GET purchase info
    @GET("account/price")
    suspend fun getPurchaseInfo(): Response<PurchaseEntity>

    // GET check gift code is valid or not
    @GET("giftCode/haveOffCode")
    suspend fun checkGiftCode(
        @Query("code") giftCode: String
    ): Response<q_2>

    // GET apply gift code
    @GET("giftCode/useCode/{code}")
    suspend fun applyGiftCode(
        @Path("code") giftCode: String
    ): Response<q_2>

    // POST change name
    @POST("account/name")
    suspend fun changeName(
        @Body changeNameRequest: ChangeNameRequest
    ): Response<q_2>

    // DELETE remove avatar
    @DELETE("account/avatar")
    suspend fun deleteAvatar(): Response<q_2>

    // POST change avatar
    @Multipart
    @POST("account/avatar")
    suspend fun changeAvatar(
        @Part file: MultipartBody.Part
    ): Response<q_2>

    // POST verify phone number
    @POST("account/verifyEnterPhone")
    suspend fun verifyPhoneNumber(
        @Body phoneNumberRequest: VerifyPhoneNumberRequest
    ): Response<q_2>

    // POST verify code
    @POST("account/verifyCheckCode")
    suspend fun verifyCode(
        @Body verifyCodeRequest: VerifyCodeRequest
    ): Response<q_2>

    // POST Change password
    @POST("account/changePassword")
    suspend fun changePassword(
        @Body changePasswordRequest: ChangePasswordRequest
    ): Response<q_2>

}
