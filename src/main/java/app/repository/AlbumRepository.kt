package app.repository

import app.data.song.SongUseCases
import app.util.Failure
import app.util.processBody
import com.google.gson.Gson
import com.valnodex.data.local.AppDatabase
import com.valnodex.data.local.models.album.AlbumDetail
import com.valnodex.data.local.models.song.Song
import com.valnodex.data.remote.main.AlbumApi
import com.valnodex.data.remote.requests.MultipleIDsRequest
import com.valnodex.utils.helpers.StorageHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.ellazo.GeneralError
import java.io.File
import kotlin.jvm.internal.Ref

class AlbumRepository(
    val albumApi: AlbumApi,
    appDatabase: AppDatabase,
    val songUseCases: SongUseCases,
    val storageDir: File
) {
    val albumDao = appDatabase.albumDao()
    val cacheDao = appDatabase.cacheDao()

    suspend fun fetchSongsByIds(
        folderId: String,
        ids: ArrayList<String>
    ): Triple<Boolean, ArrayList<Song>, GeneralError?> {
        val songs = ArrayList<Song>()
        val failed = Ref.BooleanRef()
        var apiError: GeneralError? = null

        // The fetcher fills the shared song list and raises the shared flag
        val songFetcher = AlbumSongsFetcher(songs, failed)

        // Requests go out in chunks of at most 100 ids; 250 ids make three calls of 100, 100 and
        // 50.
        ids.chunked(100).forEach { chunk ->
            if (failed.element) return@forEach
            val request = MultipleIDsRequest(ids = chunk)
            // A failing chunk, whether the server refused it or it never came back, raises the
            // flag, so its error is kept and the chunks after it are not asked for.
            when (val response = albumApi.getSongByIds(folderId, request).processBody { songFetcher.invoke(it) }) {
                is Failure -> apiError = response.error.also { failed.element = true }
                else -> {
                    //do nothing
                }
            }
        }
        // The flag, collected songs and last error are returned together so the caller can see
        // partial success.
        return Triple(failed.element, songs, apiError)
    }


    suspend fun markAlbumNotUpdated(albumId: String) {
        // An album missing from the database is silently ignored.
        val album = albumDao.getAlbum(albumId) ?: return
        album.shouldUpdate = false
        albumDao.updateAlbum(album)
    }

    fun saveAlbumDetail(detail: AlbumDetail) {
        val folderId = detail.id
        try {
            // Any serialization or write error is only printed, so the caller cannot tell whether
            // the detail was saved.
            val json = Gson().toJson(detail)
            // Save the folder details with the folder ID as the name
            StorageHelper.saveFolderJson(storageDir, json, folderId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    suspend fun syncAlbum(id: String){
        // The deletion runs on the IO dispatcher, so callers may use this from the main thread.
        withContext(Dispatchers.IO) {
            DeleteAlbumSongsCoroutine(repository = this@AlbumRepository, albumId = id).execute()
        }
    }

    fun loadAlbumDetail(id: String): AlbumDetail? {
        // Any read or parse failure, including a missing file, yields null rather than throwing.
        return try {
            val json = StorageHelper.loadFolderJson(storageDir, id)
            Gson().fromJson(json, AlbumDetail::class.java)
        } catch (e: Exception) {
            null
        }
    }
}
