package app.repository

import android.content.ContentResolver
import android.os.Handler
import android.os.Looper
import callback.CompletionCallback
import com.valnodex.data.local.AppDatabase
import com.valnodex.data.local.dao.CacheDao
import com.valnodex.data.local.dao.DownloadListDao
import com.valnodex.data.local.dao.MusicVideoDao
import com.valnodex.data.local.dao.SongDownloadInfoDao
import com.valnodex.data.local.models.DownloadList
import com.valnodex.data.local.models.music_video.MusicVideoEntity
import com.valnodex.data.local.models.song.SongDownloadInfo
import com.valnodex.data.remote.main.SongApi
import com.valnodex.utils.AppPreference
import fetch.DownloadListener
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import app.listeners.MusicVideoCallbacks

/**
 * Data layer for download rows, per-song download info and music video entities. Every write that
 * listeners care about ends by posting callbacks to the main thread.
 */
class DownloadRepository(
    private val cacheDir: File,
    private val downloadDir: File,
    private val tempDir: File,
    private val contentResolver: ContentResolver,
    database: AppDatabase,
    private val listenerHolder: SongRepository,
    private val fileHelper: VideoRepository,
    private val preferences: AppPreference,
    private val songApi: SongApi,
) {
    var completionCallback: CompletionCallback? = null

    private val cacheDao: CacheDao = database.cacheDao()
    private val downloadListDao: DownloadListDao = database.downloadListDao()
    private val songDownloadInfoDao: SongDownloadInfoDao = database.songDownloadInfoDao()
    private val musicVideoDao: MusicVideoDao = database.obsaLinDao()
    private val mainHandler: Handler = Handler(Looper.getMainLooper())
    private val videoListeners = HashMap<String, MusicVideoCallbacks>()
    private val progressState = MutableStateFlow(0)
    private val fetchListeners = hashMapOf<String, DownloadListener>()

    /**
     * Holds the shared listener map's own lock while iterating, so registrations elsewhere that
     * lock the same map cannot interleave. Callbacks run later on the main thread, never inside
     * the lock.
     */
    private fun notifySongDownloadInfoChanged(song: SongDownloadInfo) {
        synchronized(listenerHolder.listeners) {
            listenerHolder.listeners.keys.forEach { key ->
                listenerHolder.listeners[key]?.let { listener ->
                    mainHandler.post { listener.onSongDownloadInfoChanged(song) }
                } ?: listenerHolder.listeners.remove(key)
            }
        }
    }

    private fun notifyVideoIdChanged(songId: String) {
        synchronized(videoListeners) {
            videoListeners.keys.forEach { key ->
                videoListeners[key]?.let { listener ->
                    mainHandler.post { listener.onSongAdded(songId) }
                } ?: videoListeners.remove(key)
            }
        }
    }

    private fun notifyVideoEntityUpdated(video: MusicVideoEntity) {
        synchronized(videoListeners) {
            videoListeners.keys.forEach { key ->
                videoListeners[key]?.let { listener ->
                    mainHandler.post { listener.onVideoAdded(video) }
                } ?: videoListeners.remove(key)
            }
        }
    }

    suspend fun insertDownloads(downloadLists: ArrayList<DownloadList>) {
        downloadListDao.insertNewDownloads(downloadLists)
        completionCallback?.invoke()
        notifyDownloadsChanged()
    }

    suspend fun insertDownload(downloadList: DownloadList) {
        downloadListDao.insertNewDownload(downloadList)
        completionCallback?.invoke()
        notifyDownloadsChanged()
    }

    fun registerFetchListener(tag: String, fetchListener: DownloadListener) {
        synchronized(fetchListeners) { fetchListeners.put(tag, fetchListener) }
    }

    fun unregisterFetchListener(tag: String) {
        synchronized(fetchListeners) { fetchListeners.remove(tag) }
    }

    suspend fun saveVideoEntity(video: MusicVideoEntity) {
        withContext(Dispatchers.IO) {
            val existing = musicVideoDao.getMusicVideo(video.videoId)
            if (existing == null) {
                // Re-reads before inserting, so the insert is skipped when the second read finds a
                // row. The two reads are not atomic, so concurrent callers can still both reach
                // the insert.
                if (musicVideoDao.getMusicVideo(video.videoId) == null) {
                    musicVideoDao.addNewObsaLin(video)
                    notifyVideoIdChanged(video.videoId)
                }
            } else {
                // Merge update: each field of the incoming video overrides the stored one only
                // when it is non-null. For example, a video carrying only a new streamingUrl keeps
                // the stored title and videoPath.
                musicVideoDao.updateMusicVideo(existing.copy(
                    title = video.title ?: existing.title,
                    artist = video.artist ?: existing.artist,
                    duration = video.duration ?: existing.duration,
                    thumbnailUrl = video.thumbnailUrl ?: existing.thumbnailUrl,
                    streamingUrl = video.streamingUrl ?: existing.streamingUrl,
                    downloaded = video.downloaded ?: existing.downloaded,
                    videoPath = video.videoPath ?: existing.videoPath
                ))
                notifyVideoIdChanged(video.videoId)
            }
        }
    }

    fun addVideoListener(tag: String, listener: MusicVideoCallbacks) {
        synchronized(videoListeners) {
            // The map write is posted to the main looper, so the listener is stored only after
            // already queued main-thread work runs. A notify issued right after this call can miss
            // it.
            mainHandler.post { videoListeners[tag] = listener }
        }
    }

    suspend fun getAllDownloads() = withContext(Dispatchers.IO) { downloadListDao.getAllDownloads() }

    suspend fun updateDownload(downloadList: DownloadList) {
        downloadListDao.updateDownload(downloadList)
        completionCallback?.invoke()
    }

    suspend fun getDownloadWithRequestId(requestId: Int) = withContext(Dispatchers.IO) { downloadListDao.getDownloadWithRequestId(requestId) }

    suspend fun deleteDownloadWithId(requestId: String, songId: String) {
        downloadListDao.deleteDownloadWithId(requestId)
        notifyDownloadDeleted(requestId)
    }

    suspend fun deleteDownload(downloadList: DownloadList) {
        downloadListDao.deleteDownload(downloadList)
        notifyDownloadDeleted(downloadList.itemId)
    }

    suspend fun notifyDownloadDeleted(downloadId: String) {
        // Order matters: the callback fires first, then the song download info keyed by this id is
        // removed, and only then does the progress counter bump so observers see the cleared
        // state.
        completionCallback?.invoke()
        clearDownloadState(downloadId)
        notifyDownloadsChanged()
    }

    suspend fun notifyDownloadsChanged() {
        // The counter's value carries no meaning. Each increment just gives collectors of
        // progressState a new distinct value to react to.
        withContext(Dispatchers.IO) { progressState.value++ }
    }

    suspend fun getDownload(downloadId: String) = withContext(Dispatchers.IO) { downloadListDao.getDownload(downloadId) }

    suspend fun clearDownloadState(downloadId: String) = withContext(Dispatchers.IO) { songDownloadInfoDao.deleteDownloadInfo(downloadId) }

    suspend fun queryDownloadState(songId: String) = withContext(Dispatchers.IO) { cacheDao.queryDownloadState(songId) }

    suspend fun getSongDownloadInfo(songId: String) = withContext(Dispatchers.IO) { songDownloadInfoDao.getSongDownloadInfo(songId) }

    suspend fun deleteSongFile(songId: String) {
        withContext(Dispatchers.IO) {
            songDownloadInfoDao.deleteSongFile(songId)
            // Runs after deleteSongFile, so any row still present has its audioPath nulled and is
            // saved back before listeners are told. If no row remains, nobody is notified.
            getSongDownloadInfo(songId)?.let {
                it.audioPath = null
                songDownloadInfoDao.saveDownloadInfo(it)
                notifySongDownloadInfoChanged(it)
            }
        }
    }

    suspend fun resetSongDownload(songId: String) {
        withContext(Dispatchers.IO) {
            songDownloadInfoDao.deleteDownloadInfo(songId)
            songDownloadInfoDao.deleteSongFile(songId)
        }
    }

    fun notifySongPathChanged(songId: String, path: String) {
        synchronized(listenerHolder.listeners) {
            listenerHolder.listeners.keys.forEach { key ->
                listenerHolder.listeners[key]?.let { listener ->
                    mainHandler.post { listener.onSongPathChanged(songId, path) }
                } ?: listenerHolder.listeners.remove(key)
            }
        }
    }

    suspend fun insertMusicVideo(video: MusicVideoEntity) {
        withContext(Dispatchers.IO) {
            val existing = musicVideoDao.getMusicVideo(video.videoId)
            // The branches are checked in order. They cover: a new video, a first downloaded
            // thumbnail, a changed thumbnail, and a thumbnail that was cleared. If the thumbnail
            // is unchanged, nothing matches and nothing is written or notified.
            when {
                existing == null -> {
                    musicVideoDao.addNewObsaLin(video)
                    // Only a brand-new video sends the full entity (onVideoAdded). Every update
                    // branch sends just the id.
                    notifyVideoEntityUpdated(video)
                }
                existing.downloadedThumbnailUrl == null && video.downloadedThumbnailUrl != null -> {
                    // This branch assumes videoPath is non-null; the !! throws if the incoming
                    // video has none.
                    musicVideoDao.saveVideoEntity(existing.copy(video.videoPath!!, video.thumbnailUrl))
                    notifyVideoIdChanged(video.videoId)
                }
                existing.downloadedThumbnailUrl != video.downloadedThumbnailUrl && video.downloadedThumbnailUrl != null -> {
                    musicVideoDao.updateMusicVideo(existing.copy(
                        streamingUrl = video.streamingUrl ?: existing.streamingUrl,
                        downloadedThumbnailUrl = video.downloadedThumbnailUrl,
                    ))
                    notifyVideoIdChanged(video.videoId)
                }
                existing.downloadedThumbnailUrl != video.downloadedThumbnailUrl && video.downloadedThumbnailUrl == null -> {
                    musicVideoDao.updateMusicVideo(existing.copy(streamingUrl = video.streamingUrl ?: existing.streamingUrl))
                    notifyVideoIdChanged(video.videoId)
                }
            }
        }
    }

    suspend fun onDeleteVideoFile(video: MusicVideoEntity) {
        withContext(Dispatchers.IO) {
            musicVideoDao.deleteDownloadedVideo(video.videoId)
            // The DAO delete runs first, then any remaining row is marked not downloaded with a
            // null path and saved, so stored state agrees with the missing file.
            musicVideoDao.getMusicVideo(video.videoId)?.let {
                it.downloaded = false
                it.videoPath = null
                musicVideoDao.updateMusicVideo(it)
            }
            // Captured before the lock so each posted callback reports the deleted video's id.
            val songId = video.videoId
            synchronized(videoListeners) {
                videoListeners.keys.forEach { key ->
                    videoListeners[key]?.let { listener ->
                        mainHandler.post { listener.onVideoDeleted(songId) }
                    } ?: videoListeners.remove(key)
                }
            }
        }
    }

    fun notifyVideoPathChanged(videoId: String, path: String) {
        synchronized(videoListeners) {
            videoListeners.keys.forEach { key ->
                videoListeners[key]?.let { listener ->
                    mainHandler.post { listener.onVideoRenamed(videoId, path) }
                } ?: videoListeners.remove(key)
            }
        }
    }

    /**
     * Queries the artist's music videos on the IO dispatcher, off the caller's thread.
     */
    suspend fun getArtistObsaLin(artistId: String) = withContext(Dispatchers.IO) {
        musicVideoDao.getArtistObsaLin(artistId)
    }
}
