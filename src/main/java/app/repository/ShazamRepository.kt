/*
 * Turns a deep-search JSON object into a SearchResponse by mapping each section present through
 * its mapper. Songs pass through the song use cases' download-info step and videos through the
 * video library-status sync before all lists are packed with the query. Sections missing from the
 * JSON become empty lists.
 */
package app.repository

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.valnodex.data.remote.main.ShazamApi
import com.valnodex.data.remote.responses.SearchResponse
import com.valnodex.data.remote.responses.music_video.MusicVideo
import com.valnodex.utils.AppPreference
import app.core.AesKt as Aes
import app.data.mapper.AlbumMapper
import app.data.mapper.ArtistMapper
import app.data.mapper.PlaylistMapper
import app.data.mapper.SongMapper
import usecase.musicvideo.VideoUseCases
import app.data.song.SongUseCases

class ShazamRepository(
    val shazamApi: ShazamApi,
    private val aes: Aes,
    val appPreference: AppPreference,
    private val songUseCases: SongUseCases,
    private val videoUseCases: VideoUseCases
) {
    /**
     * Expects each section present to be a JSON array of objects; the query is only copied into
     * the response.
     */
    suspend fun parseDeepSearchResponse(json: JsonObject, query: String): SearchResponse {
        val artists = if (json.has("artists"))
            json.get("artists").asJsonArray.map { ArtistMapper.toArtist(it.asJsonObject) }
        else emptyList()
        // Songs always go through the download-info lookup, even when the list is empty
        val songs = songUseCases.setSongDownloadInfo(
            if (json.has("songs"))
                json.get("songs").asJsonArray.map { SongMapper.toSong(it.asJsonObject) }
            else emptyList(), false)
        val playlists = if (json.has("playlists"))
            json.get("playlists").asJsonArray.map { PlaylistMapper.toPlaylist(it.asJsonObject) }
        else emptyList()
        val albums = if (json.has("albums"))
            json.get("albums").asJsonArray.map { AlbumMapper.toAlbum(it.asJsonObject) }
        else emptyList()
        // Unlike the other sections, videos are read by Gson directly, and an absent "videos" key
        // gives null rather than an empty list.
        val videos = Gson().fromJson<List<MusicVideo>?>(
            json.get("videos"),
            object : TypeToken<List<MusicVideo?>?>() {}.type
        )

        // The sync call is skipped for null or empty video lists.
        val downloadedVideos =
            if (videos == null || videos.isEmpty()) emptyList() else videoUseCases.libraryStatusSync.syncLibraryStatus(
                videos.map { it.asEntity() })
        return SearchResponse(query, artists.toMutableList(), songs.toMutableList(), playlists.toMutableList(), albums.toMutableList(), downloadedVideos.toMutableList())
    }
}
