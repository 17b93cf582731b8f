/*
 * Suspend HTTP calls on album endpoints, where the {id} path segment is filled from the argument
 * and each reply wraps q_2 in BaseResponse.
 */
package com.valnodex.network.main

import com.valnodex.network.BaseResponse
import e7.q_2
import vc.Response
import xc.GET
import xc.Path

interface AlbumApi {

    @GET("album/detail/{id}")
    suspend fun getAlbumDetail(@Path("id") id: String): Response<BaseResponse<q_2>>

    @GET("album/followOrUnFollow/{id}")
    suspend fun followOrUnFollowAlbum(@Path("id") id: String): Response<BaseResponse<q_2>>

}
