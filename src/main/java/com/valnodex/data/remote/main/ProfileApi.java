/*
 * Declares the account endpoints as Retrofit suspend calls: avatar and name changes, password
 * changes, the Telegram bot link, buying packages and gift codes. Most return a bare JsonObject or
 * a typed response inside ApiResult. The only BaseResponse wrapper is on the Telegram bot status
 * call.
 */
package com.valnodex.data.remote.main;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import com.valnodex.data.remote.BaseResponse;
import com.valnodex.data.remote.SimpleResponse;
import com.valnodex.data.remote.requests.ChangeNameRequest;
import com.valnodex.data.remote.requests.ChangePasswordRequest;
import com.valnodex.data.remote.responses.PaymentUrl;
import com.valnodex.data.remote.responses.TelegramBot;
import com.valnodex.data.remote.responses.purchase.OffCodeDetail;
import com.valnodex.data.remote.responses.purchase.PackagesResponse;

import com.google.gson.JsonObject;

import okhttp3.MultipartBody;

import net.ellazo.ApiResult;
import net.ellazo.SparseApiError;

public interface ProfileApi {

    /**
     * The image is sent as a multipart part that names itself, so the annotation carries no part
     * name.
     */
    @POST("account/avatar")
    @Multipart
    Object changeAvatar(@Part MultipartBody.Part part, Continuation<? super ApiResult<JsonObject, SparseApiError>> continuation);

    @POST("account/name")
    Object changeName(@Body ChangeNameRequest changeNameRequest, Continuation<? super ApiResult<JsonObject, SparseApiError>> continuation);

    @POST("account/changePassword")
    Object changePassword(@Body ChangePasswordRequest changePasswordRequest, Continuation<? super ApiResult<JsonObject, SparseApiError>> continuation);

    /**
     * DELETE on account/avatar removes the image that POST on the same path uploads.
     */
    @DELETE("account/avatar")
    Object deleteAvatar(Continuation<? super ApiResult<JsonObject, SparseApiError>> continuation);

    @GET("account/telegramBot")
    Object getTelegramBotStatus(Continuation<? super ApiResult<BaseResponse<TelegramBot>, SparseApiError>> continuation);

    @DELETE("account/telegramBot")
    Object deleteTelegramBot(Continuation<? super ApiResult<SimpleResponse, SparseApiError>> continuation);

    /**
     * This hits the same endpoint as getPackagesWithDiscount. The only difference is that the
     * other call adds the code query parameter.
     */
    @GET("account/packages")
    Object getPackages(Continuation<? super ApiResult<PackagesResponse, SparseApiError>> continuation);

    @GET("account/packages")
    Object getPackagesWithDiscount(@Query("code") String code, Continuation<? super ApiResult<PackagesResponse, SparseApiError>> continuation);

    /**
     * Both values go in the query. Retrofit leaves out any query parameter whose value is null, so
     * a purchase without a code sends only packageId.
     */
    @GET("account/buy")
    Object getPaymentGateway(@Query("packageId") String packageId, @Query("code") String code, Continuation<? super ApiResult<PaymentUrl, SparseApiError>> continuation);

    /**
     * haveOffCode takes the code as a query parameter and returns its details. useCode, below,
     * puts the code in the path instead.
     */
    @GET("giftCode/haveOffCode")
    Object checkGiftCode(@Query("code") String code, Continuation<? super ApiResult<OffCodeDetail, SparseApiError>> continuation);

    /**
     * As a path value, the code is percent-encoded by Retrofit before it is placed in the URL.
     */
    @GET("giftCode/useCode/{code}")
    Object applyGiftCode(@Path("code") String code, Continuation<? super ApiResult<JsonObject, SparseApiError>> continuation);

}
