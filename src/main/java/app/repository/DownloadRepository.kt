/*
 * Keeps the download list, per-song download info and music-video rows in DAOs taken from the
 * database, and tells observers when they change. Writes go through suspend methods, most of which
 * switch to Dispatchers.IO; after a download-list change, completionCallback runs and
 * progressState is bumped so collectors see a new value. Song listeners live in
 * listenerHolder.listeners and video listeners in videoListeners; each notify method locks the
 * map, posts the callback to the main thread through mainHandler, and drops keys whose value is
 * null. Fetch listeners are only stored and removed here by tag.
 */
package app.repository

import android.content.ContentResolver
import android.os.Handler
import android.os.Looper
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
import com.tonyodev.fetch2.FetchListener
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import app.listeners.MusicVideoCallbacks

class DownloadRepository(
    val cacheDir: File,
    val downloadDir: File?,
    val tempDir: File?,
    val contentResolver: ContentResolver,
    database: AppDatabase,
    val listenerHolder: SongRepository,
    val fileHelper: VideoRepository,
    val preferences: AppPreference,
    val songApi: SongApi,
) {
    /**
     * Invoked with no arguments after download-list rows are inserted, updated or deleted; when
     * null, nothing is called.
     */
    var completionCallback: (() -> Unit)? = null

    val cacheDao: CacheDao = database.cacheDao()
    val downloadListDao: DownloadListDao = database.downloadListDao()
    val songDownloadInfoDao: SongDownloadInfoDao = database.songDownloadInfoDao()
    val musicVideoDao: MusicVideoDao = database.obsaLinDao()
    /**
     * Bound to the main looper, so every listener callback posted through it runs on the UI
     * thread, whichever thread the repository method ran on.
     */
    val mainHandler: Handler = Handler(Looper.getMainLooper())
    val videoListeners = HashMap<String, MusicVideoCallbacks>()
    /**
     * Used as a change counter, not a percentage: notifyDownloadsChanged adds one each time, so a
     * StateFlow collector sees a distinct value, e.g. 0 then 1 then 2, after every change.
     */
    val progressState = MutableStateFlow(0)
    /**
     * Keyed by tag; registering the same tag again replaces the earlier listener.
     */
    val fetchListeners = hashMapOf<String, FetchListener>()

    fun notifySongDownloadInfoChanged(song: SongDownloadInfo) {
        // Locks on the listener map itself, so code elsewhere that adds or removes listeners must
        // lock the same object to stay in step. The keys are copied to a list first, so removing a
        // null-valued entry does not change the set being iterated.
        synchronized(listenerHolder.listeners) {
            listenerHolder.listeners.keys.toList().forEach { key ->
                listenerHolder.listeners[key]?.let { listener ->
                    mainHandler.post { listener.onDownloadInfoChanged(song) }
                } ?: listenerHolder.listeners.remove(key)
            }
        }
    }

    internal fun notifyVideoEntityUpdated(video: MusicVideoEntity) {
        synchronized(videoListeners) {
            videoListeners.keys.forEach { key ->
                videoListeners[key]?.let { listener ->
                    mainHandler.post { listener.onVideoAdded(video) }
                } ?: videoListeners.remove(key)
            }
        }
    }

    /**
     * The rows are inserted before the callback runs and progressState is bumped, so observers
     * read a table that already holds them.
     */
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

    fun registerFetchListener(tag: String, fetchListener: FetchListener) {
        synchronized(fetchListeners) { fetchListeners.put(tag, fetchListener) }
    }

    fun unregisterFetchListener(tag: String) {
        synchronized(fetchListeners) { fetchListeners.remove(tag) }
    }

    /**
     * On IO, a new videoId is inserted. For an existing row, its own values are kept, except
     * streamUrl and videoPath, which take the incoming values when those are not null. For
     * example, an incoming null videoPath leaves a stored path in place. Listeners get the
     * incoming video, not the merged row.
     */
    suspend fun saveVideoEntity(video: MusicVideoEntity) {
        withContext(Dispatchers.IO) {
            val existing = musicVideoDao.getMusicVideo(video.videoId)
            if (existing == null) {
                if (musicVideoDao.getMusicVideo(video.videoId) == null) {
                    musicVideoDao.insertMusicVideo(video)
                    notifyVideoEntityUpdated(video)
                }
            } else {
                musicVideoDao.updateMusicVideo(existing.copy(
                    streamUrl = video.streamUrl ?: existing.streamUrl,
                    videoPath = video.videoPath ?: existing.videoPath
                ))
                notifyVideoEntityUpdated(video)
            }
        }
    }

    /**
     * The listener is not put into the map here; a CacheRegistrationTask carrying this repository,
     * the tag and the listener is posted to the main thread.
     */
    fun addVideoListener(tag: String, listener: MusicVideoCallbacks) {
        synchronized(videoListeners) {
            mainHandler.post(CacheRegistrationTask(this, tag, listener))
        }
    }

    suspend fun getAllDownloads() = withContext(Dispatchers.IO) { downloadListDao.getAllDownloads() }

    /** Written for DownloadsViewModel (missing): the download list emptied; Fetch deletes the files (fragment.getDownloader().deleteAll()). */
    suspend fun deleteAllDownloads() {
        downloadListDao.clearTable()
        notifyDownloadsChanged()
    }

    /**
     * Unlike insert and delete, this runs completionCallback but does not bump progressState.
     */
    suspend fun updateDownload(downloadList: DownloadList) {
        downloadListDao.updateDownload(downloadList)
        completionCallback?.invoke()
    }

    suspend fun getDownloadWithRequestId(requestId: Int) = withContext(Dispatchers.IO) { downloadListDao.getDownloadWithRequestId(requestId) }

    /**
     * Removes the row by item id; notifyDownloadDeleted then also deletes the download-info row
     * under the same id.
     */
    suspend fun deleteDownloadWithId(itemId: String, filePath: String) {
        downloadListDao.deleteDownloadWithId(itemId)
        notifyDownloadDeleted(itemId)
    }

    suspend fun deleteDownload(downloadList: DownloadList) {
        downloadListDao.deleteDownload(downloadList)
        notifyDownloadDeleted(downloadList.itemId)
    }

    /**
     * The order is: callback, then the SongDownloadInfo row with this id is deleted, then
     * progressState is bumped. Collectors reacting to the new value therefore no longer find the
     * download info.
     */
    suspend fun notifyDownloadDeleted(downloadId: String) {
        completionCallback?.invoke()
        clearDownloadState(downloadId)
        notifyDownloadsChanged()
    }

    suspend fun notifyDownloadsChanged() {
        withContext(Dispatchers.IO) { progressState.value++ }
    }

    suspend fun getDownload(downloadId: String) = withContext(Dispatchers.IO) { downloadListDao.getDownload(downloadId) }

    suspend fun clearDownloadState(downloadId: String) = withContext(Dispatchers.IO) { songDownloadInfoDao.deleteDownloadInfo(downloadId) }

    /**
     * Checks the download list, not the download-info table, by song id.
     */
    suspend fun queryDownloadState(songId: String) = withContext(Dispatchers.IO) { downloadListDao.isDownloadExist(songId) }

    suspend fun getSongDownloadInfo(songId: String) = withContext(Dispatchers.IO) { songDownloadInfoDao.getDownloadInfo(songId) }

    suspend fun deleteSongFile(songId: String) {
        withContext(Dispatchers.IO) {
            musicVideoDao.deleteDownloadedVideo(songId)
            // Runs after the delete, so any video row still present has its path nulled and is
            // saved back before listeners are told. If no row remains, nobody is notified.
            musicVideoDao.getMusicVideo(songId)?.let {
                it.isDownloaded = false
                it.videoPath = null
                musicVideoDao.updateMusicVideo(it)
                notifyVideoEntityUpdated(it)
            }
        }
    }

    /**
     * Deletes both the video row and its downloaded entry, and notifies no listener, unlike
     * deleteSongFile.
     */
    suspend fun resetSongDownload(songId: String) {
        withContext(Dispatchers.IO) {
            musicVideoDao.deleteMusicVideo(songId)
            musicVideoDao.deleteDownloadedVideo(songId)
        }
    }

    /**
     * Same pattern as notifySongDownloadInfoChanged, delivering the song id and the new path.
     */
    fun notifySongPathChanged(songId: String, path: String) {
        synchronized(listenerHolder.listeners) {
            listenerHolder.listeners.keys.toList().forEach { key ->
                listenerHolder.listeners[key]?.let { listener ->
                    mainHandler.post { listener.onSongFieldChanged(songId, path) }
                } ?: listenerHolder.listeners.remove(key)
            }
        }
    }

    suspend fun insertMusicVideo(video: MusicVideoEntity) {
        withContext(Dispatchers.IO) {
            val existing = musicVideoDao.getMusicVideo(video.videoId)
            // The branches are checked in order. They cover: a new video, a first downloaded
            // file, a changed file, and a file that was cleared. If the path is unchanged,
            // nothing matches and nothing is written or notified.
            when {
                existing == null -> {
                    musicVideoDao.insertMusicVideo(video)
                    notifyVideoEntityUpdated(video)
                }
                existing.videoPath == null && video.videoPath != null -> {
                    // Only the path and downloaded flag come from the incoming video here;
                    // streamUrl stays as stored.
                    musicVideoDao.updateMusicVideo(existing.copy(videoPath = video.videoPath, isDownloaded = video.isDownloaded))
                    notifyVideoEntityUpdated(video)
                }
                existing.videoPath != video.videoPath && video.videoPath != null -> {
                    musicVideoDao.updateMusicVideo(existing.copy(
                        streamUrl = video.streamUrl ?: existing.streamUrl,
                        videoPath = video.videoPath,
                    ))
                    notifyVideoEntityUpdated(video)
                }
                existing.videoPath != video.videoPath && video.videoPath == null -> {
                    // Example: the stored path is "a" and the incoming path is null. The stored
                    // path is kept and only streamUrl may change, yet listeners still receive the
                    // incoming video with its null path.
                    musicVideoDao.updateMusicVideo(existing.copy(streamUrl = video.streamUrl ?: existing.streamUrl))
                    notifyVideoEntityUpdated(video)
                }
            }
        }
    }

    /**
     * Clears the downloaded state like deleteSongFile. Here, though, listeners get onVideoRemoved
     * with the id rather than onVideoAdded with the row, and they are told even when no row
     * remains.
     */
    suspend fun onDeleteVideoFile(video: MusicVideoEntity) {
        withContext(Dispatchers.IO) {
            musicVideoDao.deleteDownloadedVideo(video.videoId)
            musicVideoDao.getMusicVideo(video.videoId)?.let {
                it.isDownloaded = false
                it.videoPath = null
                musicVideoDao.updateMusicVideo(it)
            }
            val songId = video.videoId
            synchronized(videoListeners) {
                videoListeners.keys.forEach { key ->
                    videoListeners[key]?.let { listener ->
                        mainHandler.post { listener.onVideoRemoved(songId) }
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
     * Passes the artist id straight to the DAO on the IO dispatcher.
     */
    suspend fun getArtistObsaLin(artistId: String) = withContext(Dispatchers.IO) {
        musicVideoDao.getArtistObsaLin(artistId)
    }
}
