package com.valnodex.network.main

import com.valnodex.models.playlist.CreatePlaylistRequest
import com.valnodex.network.BaseResponse
import com.valnodex.network.SimpleResponse
import com.valnodex.network.requests.ChangePlaylistAccessibilityRequest
import com.valnodex.network.requests.ChangePlaylistTitleRequest
import com.valnodex.network.requests.SongsInPlaylistRequest
import e7.q_2
import vc.Response
import wb.MultipartBody
import wb.RequestBody
import xc.Body
import xc.DELETE
import xc.GET
import xc.Multipart
import xc.POST
import xc.PUT
import xc.Part
import xc.Path

/**
 * Playlist endpoints. Follow is a toggling GET, and the same path is used with POST to add songs
 * and PUT to reorder them.
 */
interface PlaylistApi {

    // GET detail playlist Data
    @GET("playlist/detail/{id}")
    suspend fun getPlaylistDetail(@Path("id") id: String): Response<BaseResponse<q_2>>

    // GET follow or unfollow playlist Data
    @GET("playlist/followOrUnFollow/{id}")
    suspend fun followOrUnFollowPlaylist(@Path("id") id: String): Response<BaseResponse<q_2>>

    // POST create New Playlist
    @POST("playlist")
    suspend fun createPlaylist(
        @Body createPlaylistRequest: CreatePlaylistRequest
    ): Response<BaseResponse<q_2>>

    // DELETE a Playlist
    @DELETE("playlist/{id}")
    suspend fun deletePlaylist(@Path("id") id: String): Response<SimpleResponse>

    // PUT change accessibility of a Playlist
    @PUT("playlist/isPrivate")
    suspend fun changeAccessibility(
        @Body changePlaylistAccessibilityRequest: ChangePlaylistAccessibilityRequest
    ): Response<q_2>

    // PUT change Playlist title
    @PUT("playlist/rename")
    suspend fun changeTitle(
        @Body changePlaylistTitleRequest: ChangePlaylistTitleRequest
    ): Response<q_2>

    // POST add songs to playlist
    @POST("playlist/songs")
    suspend fun addSongs(
        @Body addSingleSongRequest: SongsInPlaylistRequest
    ): Response<q_2>

    // PUT change song order in playlist
    @PUT("playlist/songs")
    suspend fun changeSongsOrder(
        @Body changeSongsOrderRequest: SongsInPlaylistRequest
    ): Response<q_2>

    // POST change playlist cover
    @Multipart
    @POST("playlist/photo")
    suspend fun changeCover(
        @Part("id") id: RequestBody,
        @Part image: MultipartBody.Part
    ): Response<q_2>

}
