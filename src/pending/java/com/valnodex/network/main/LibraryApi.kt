package com.valnodex.network.main

import com.valnodex.network.BaseResponse
import com.valnodex.network.requests.AddOrRemoveSongsFromLibraryRequest
import com.valnodex.network.requests.SingleSongIDRequest
import e7.q_2
import vc.Response
import xc.Body
import xc.GET
import xc.PUT

/**
 * Library endpoints. Each list has an updatedAt twin, so a caller can compare timestamps before
 * fetching the full list again.
 */
interface LibraryApi {

    // GET songs in library
    @GET("library/songs")
    suspend fun getSongs(): Response<BaseResponse<q_2>>

    // GET artists in library
    @GET("library/artists")
    suspend fun getArtists(): Response<BaseResponse<q_2>>

    // GET albums in library
    @GET("library/albums")
    suspend fun getAlbums(): Response<BaseResponse<q_2>>

    // GET playlists in library
    @GET("library/playlists")
    suspend fun getPlaylists(): Response<BaseResponse<q_2>>

    // GET likes in library
    @GET("library/likes")
    suspend fun getLikedSongs(): Response<BaseResponse<q_2>>

    // GET library songs update at
    @GET("library/updatedAt/songs")
    suspend fun getSongsUpdateAt(): Response<q_2>

    // GET library artists update at
    @GET("library/updatedAt/artists")
    suspend fun getArtistsUpdateAt(): Response<q_2>

    // GET library albums update at
    @GET("library/updatedAt/albums")
    suspend fun getAlbumsUpdateAt(): Response<q_2>

    // GET library playlists update at
    @GET("library/updatedAt/playlists")
    suspend fun getPlaylistsUpdateAt(): Response<q_2>

    // GET library likes update at
    @GET("library/updatedAt/likes")
    suspend fun getLikedSongsUpdateAt(): Response<q_2>

    // PUT like and unlike single song
    @PUT("library/like")
    suspend fun likeUnlikeSong(
        @Body singleSongRequest: SingleSongIDRequest
    ): Response<q_2>

    // PUT add and remove single song to or from Library
    @PUT("library/song")
    suspend fun addOrRemoveSongFromLibrary(
        @Body singleSongRequest: SingleSongIDRequest
    ): Response<q_2>

    // PUT add and remove multiple songs to or from Library
    @PUT("library/songs")
    suspend fun addOrRemoveSongsFromLibrary(
        @Body addOrRemoveSongsFromLibraryRequest: AddOrRemoveSongsFromLibraryRequest
    ): Response<q_2>

}
