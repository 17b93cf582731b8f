/*
 * Holds the song API, the preferences and the DAOs from the app database. It also keeps a
 * tag-keyed registry of listeners that hear about song changes on the main thread. Most suspend
 * methods move their DAO or API work to the IO dispatcher. The liked-songs timestamp is fetched
 * from the server only while no stored value exists.
 */
package app.repository

import android.os.Handler
import android.os.Looper
import androidx.core.content.edit
import com.valnodex.data.local.AppDatabase
import com.valnodex.data.local.models.song.Song
import com.valnodex.data.local.models.song.SongDownloadInfo
import com.valnodex.data.remote.main.SongApi
import com.valnodex.data.remote.requests.AddOrRemoveSongsFromLibraryRequest
import com.valnodex.utils.AppPreference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.core.AesKt
import java.util.HashMap

class SongRepository(
    val songApi: SongApi,
    private val crypto: AesKt,
    val preferences: AppPreference,
    appDatabase: AppDatabase
) {
    val songDao = appDatabase.songDao()
    internal val likedSongsDao = appDatabase.likedSongsDao()
    internal val cacheDao = appDatabase.cacheDao()
    internal val lyricDao = appDatabase.lyricsDao()
    /**
     * The map is keyed by tag, so registering again with the same tag replaces the earlier
     * listener. Every access synchronizes on the map itself.
     */
    val listeners = HashMap<String, Listener?>()
    /**
     * Callbacks are posted to this handler, so listeners run on the main thread whichever thread
     * notifies them.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Only onSongChanged and onRefresh are called from this class.
     */
    interface Listener {
        fun onSongAdded(song: Song)
        fun onSongRemoved(song: Song)
        fun onSongDeleted(songId: String)
        fun onSongChanged(song: Song)
        fun onRefresh()
        fun onSongFieldChanged(songId: String, field: String)
        fun onDownloadInfoChanged(info: SongDownloadInfo)
    }

    fun notifyListeners(song: Song) {
        // Each non-null listener gets one onSongChanged posted, and null entries are removed
        // during the same pass.
        synchronized(listeners) {
            val iterator = listeners.entries.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                if (entry.value != null) {
                    mainHandler.post { entry.value?.onSongChanged(song) }
                } else {
                    // Tags registered without a listener are dropped
                    iterator.remove()
                }
            }
        }
    }

    internal suspend fun syncLikedSongsTimestamp() {
        val pref = preferences.prefs
        // The server is asked only when the stored value is empty. A null fetch result leaves it
        // empty, so the next call tries again.
        val currentTimestamp = pref.getString("user_liked_songs_updated_at", "")!!
        if (currentTimestamp.isEmpty()) {
            val updateTime = fetchLikedSongsUpdatedAt()
            if (updateTime != null) {
                pref.edit { putString("user_liked_songs_updated_at", updateTime) }
            }
        }
    }

    /**
     * A null listener is accepted, but it is removed at the next notification pass.
     */
    fun registerListener(tag: String, listener: Listener?) {
        synchronized(listeners) { listeners[tag] = listener }
    }

    fun unregisterListener(tag: String) {
        synchronized(listeners) { listeners.remove(tag) }
    }

    suspend fun refreshSong(songId: String) {
        // If the song isn't in the local database, no listener is notified.
        val localSong = songDao.getSong(songId)
        if (localSong != null) {
            withContext(Dispatchers.IO) {
                notifyListeners(localSong)
            }
        }
    }

    fun notifyListenersRefresh() {
        synchronized(listeners) {
            val iterator = listeners.entries.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                if (entry.value != null) {
                    mainHandler.post { entry.value?.onRefresh() }
                } else {
                    iterator.remove()
                }
            }
        }
    }

    suspend fun fetchSongDetails(songId: String) = withContext(Dispatchers.IO) {
        // Returns the DAO's isSongExist result for the id, not a song object.
        songDao.isSongExist(songId)
    }

    internal suspend fun fetchLikedSongsUpdatedAt(): String? {
        return try {
            val response = songApi.getLikedSongsUpdateAt()
            if (response.isSuccessful) {
                val body = response.body()
                // A missing error field throws here and is caught below, which yields null. A
                // non-zero error, a missing updatedAt, an unsuccessful response and a null body
                // also yield null.
                if (body != null && body["error"].asInt == 0 && body.has("updatedAt")) {
                    body["updatedAt"].asString
                } else null
            } else null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    suspend fun fetchSongFromServer(songId: String) = withContext(Dispatchers.IO) {
        // Runs GetUserSongCoroutine with this repository on the IO dispatcher.
        GetUserSongCoroutine(this@SongRepository, songId).execute()
    }

    suspend fun toggleAddOrRemoveSongs(songIds: List<String>, addToLibrary: Boolean) {
        withContext(Dispatchers.IO) {
            try {
                songApi.addOrRemoveSongsFromLibrary(
                    AddOrRemoveSongsFromLibraryRequest(songIds, !addToLibrary)
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    suspend fun getCachedLyric(songId: String) = withContext(Dispatchers.IO) {
        lyricDao.getSongLyric(songId)
    }

    /** Deletes the song's stored lyric (MainViewModel.deleteLyric). */
    suspend fun deleteSongLyric(songId: String) = DeleteLyricContinuation(this, songId).execute()
}
