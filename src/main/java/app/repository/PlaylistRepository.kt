/*
 * Gathers playlist data from the remote API, the local database and JSON files in a cache
 * directory. Songs are fetched in batches of up to 100 ids, and a shared error flag stops further
 * requests after the first failure. Playlist details are written and read as Gson JSON, keyed by
 * playlist id. The suspend write and delete methods switch to the IO dispatcher before handing the
 * work to small action classes that reach back into this repository's DAOs.
 */
package app.repository

import com.valnodex.data.local.models.song.CacheSong
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valnodex.data.local.AppDatabase
import com.valnodex.data.local.models.playlist.Playlist
import com.valnodex.data.local.models.playlist.PlaylistDetail
import com.valnodex.data.local.models.song.Song
import com.valnodex.data.remote.main.PlaylistApi
import com.valnodex.data.remote.requests.MultipleIDsRequest
import com.valnodex.utils.helpers.StorageHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.ellazo.GeneralError
import app.util.Failure
import app.util.processBody
import app.data.song.SongUseCases
import java.io.File
import kotlin.jvm.internal.Ref

class PlaylistRepository(
    val playlistApi: PlaylistApi,
    database: AppDatabase,
    val songUseCases: SongUseCases,
    private val cacheDir: File
) {
    /**
     * Both DAOs are taken from the database once, at construction, and are public so that action
     * classes given this repository, such as the playlist-detail delete, can reach them.
     */
    val playlistDao = database.playlistDao()
    val cacheDao = database.cacheDao()



    // Hàm tạo danh sách bài hát
    suspend fun loadSongsByIdsInBatches(
        playlistId: String,
        songIds: ArrayList<String>
    ): Triple<Boolean, ArrayList<Song>, GeneralError?> {
        val songs: ArrayList<Song> = arrayListOf()
        // Shared with the body handler, which may flag an error and stop further batches
        val error = Ref.BooleanRef()
        var errorModel: GeneralError? = null

        // Example: 250 ids give batches of 100, 100 and 50, requested one after another. If the
        // second batch fails, the third is never sent, and whatever songs the handler had already
        // added are still returned.
        songIds.chunked(100).let {
            val it2 = it.iterator()

            while (it2.hasNext() && !error.element) {
                val fetchedSongIds = it2.next()
                playlistApi.getSongByIds(playlistId, MultipleIDsRequest(fetchedSongIds))
                    .processBody(PlaylistSongsFetcher(songs, error)::invoke).let { result ->
                        if (result is Failure) {
                            errorModel = result.error
                            // A batch that never came back fails the load too, not only one the server refused.
                            error.element = true
                        }
                    }
            }
        }

        // The first element is true when any batch failed. errorModel is set only from a Failure
        // result, so it can be null even when the handler itself raised the flag.
        return Triple(error.element, songs, errorModel)
    }

    fun savePlaylistDetail(detail: PlaylistDetail) {
        val folderName = detail.id
        try {



            val playlistJsonData = Gson().toJson(detail)

            StorageHelper.saveFolderJson(cacheDir, playlistJsonData, folderName)
        } catch (e: Exception){
            e.printStackTrace()
        }

    }

    /**
     * Returns null whenever reading or parsing throws, because every exception is caught here.
     */
    fun loadPlaylistDetail(id: String): PlaylistDetail? {
            try {
                val playlistInfo = StorageHelper.loadFolderJson(cacheDir, id)

                val localDetails = Gson().fromJson(playlistInfo, object : TypeToken<PlaylistDetail>() {})

                return localDetails
            } catch (e: Exception){
                return null
            }
    }


    //    Hàm geter
    suspend fun fetchPlaylistsUpdatedAt(): String? {
        // Yields the timestamp only for a successful response whose error field is zero and which
        // has updatedAt. Every other case, thrown exceptions included, gives null.
        return try {
            val response = playlistApi.getPlaylistsUpdateAt()

            if (response.isSuccessful) {
                var body = response.body()

                if (body != null && body["error"].asInt == 0) {
                    if (body.has("updatedAt"))
                        body["updatedAt"].asString
                    else
                        null
                } else {
                    null
                }
            }  else {
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    suspend fun savePlaylist(playlist: Playlist) {
        withContext(Dispatchers.IO) {
            playlistDao.insertPlaylist(playlist)
        }
    }


    suspend fun deletePlaylistDetailWithId(playlistId: String) = withContext(Dispatchers.IO) {
        DeletePlaylistDetailWithIdAction(this@PlaylistRepository, playlistId).invoke()
    }

    suspend fun insertPlaylistDetail(playlistDetail: PlaylistDetail) {
        withContext(Dispatchers.IO) {
            UpdatePlaylistDetailCoroutine(this@PlaylistRepository, playlistDetail).execute()
        }
    }

    suspend fun deleteCachedPlaylistDetail(playlistId: String) = withContext(Dispatchers.IO) {
        // Does nothing when no playlist row with that id exists, so the delete action runs only on
        // a playlist that was found.
        playlistDao.getPlaylist(playlistId)?.let { DeletePlaylistCoroutine(this@PlaylistRepository, it).invoke() }
    }

    suspend fun clearOwnedPlaylists() = withContext(Dispatchers.IO) {
        OwnedPlaylistsContinuation(this@PlaylistRepository).execute()
    }

    suspend fun deletePlaylistFromCache(playlistId: String) = withContext(Dispatchers.IO) {
        GetPlaylistDetailContinuation(this@PlaylistRepository, playlistId).execute()
    }

    suspend fun insertPlaylistSongs(songs: ArrayList<CacheSong>) = withContext<Unit>(Dispatchers.IO) {
        cacheDao.insertCacheSong(songs)
    }
}
