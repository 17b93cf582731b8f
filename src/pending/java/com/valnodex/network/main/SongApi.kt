/*
 * Requests song links, singly or in a batch, and synced lyrics. Every call returns a raw
 * ResponseBody and leaves parsing to the caller.
 */
package com.valnodex.network.main

import com.valnodex.network.requests.SongDownloadLinkRequest
import com.valnodex.network.requests.SongsDownloadLinkRequest
import vc.Response
import wb.ResponseBody
import xc.Body
import xc.GET
import xc.POST
import xc.Path

interface SongApi {

    @POST("song/tracksUrl")
    suspend fun getSongsLink(
        @Body songsDownloadLinkRequest: SongsDownloadLinkRequest
    ): Response<ResponseBody>

    @POST("song/trackUrl")
    suspend fun getSongLink(
        @Body songDownloadLinkRequest: SongDownloadLinkRequest
    ): Response<ResponseBody>

    /**
     * The caller builds the whole params string, which fills the {params} segment.
     */
    @GET("lyrics/syncLyrics/{params}")
    suspend fun getSongLyric(
        @Path("params") params: String
    ): Response<ResponseBody>

}
