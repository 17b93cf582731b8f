/*
 * Mirrors the album calls for artists: both GETs fill {id} from the argument and return q_2
 * wrapped in BaseResponse.
 */
package com.valnodex.network.main

import com.valnodex.network.BaseResponse
import e7.q_2
import vc.Response
import xc.GET
import xc.Path

interface ArtistApi {

    @GET("artist/detail/{id}")
    suspend fun getArtistDetail(@Path("id") id: String): Response<BaseResponse<q_2>>

    @GET("artist/followOrUnFollow/{id}")
    suspend fun followOrUnFollowArtist(@Path("id") id: String): Response<BaseResponse<q_2>>

}
