/*
 * Gathers the calls for version lookup, home and discover feeds, search and push-token upload.
 * Home feeds come back as a raw ResponseBody that the caller must parse, while discover feeds are
 * typed as BaseResponse lists of HomeItemsEntity.
 */
package com.valnodex.network.main

import com.valnodex.models.home.HomeItemsEntity
import com.valnodex.network.BaseResponse
import com.valnodex.network.SearchBaseResponse
import com.valnodex.network.requests.SendTokenRequest
import e7.q_2
import vc.Response
import wb.ResponseBody
import xc.Body
import xc.Field
import xc.FormUrlEncoded
import xc.GET
import xc.POST
import xc.Query
import xc.Url

interface HomeApi {

    /**
     * There is no relative path here, so the full address comes from the url argument at call
     * time.
     */
    @GET
    suspend fun getVersion(
        @Url url: String
    ): Response<q_2>

    /**
     * The world and Iran variants differ only in the last path segment.
     */
    @GET("home/items/world")
    suspend fun getWorldHomeItems(): Response<ResponseBody>

    @GET("home/items/iran")
    suspend fun getIranHomeItems(): Response<ResponseBody>

    @GET("playlist/items/world")
    suspend fun getWorldDiscoverItems(): Response<BaseResponse<List<HomeItemsEntity>>>

    @GET("playlist/items/iran")
    suspend fun getIranDiscoverItems(): Response<BaseResponse<List<HomeItemsEntity>>>

    @GET("search/suggestion")
    suspend fun suggestionSearchRequest(
        @Query("keyword") suggestion: String
    ): Response<SearchBaseResponse<q_2>>

    /**
     * Form-encoded POST, so keyword goes in the request body, unlike the query-string suggestion
     * call.
     */
    @FormUrlEncoded
    @POST("search/deep")
    suspend fun deepSearchRequest(
        @Field("keyword") searchQuery: String
    ): Response<SearchBaseResponse<q_2>>

    @POST("account/oneSignalToken")
    suspend fun sendOneSignalToken(
        @Body request: SendTokenRequest
    ): Response<q_2>

}
