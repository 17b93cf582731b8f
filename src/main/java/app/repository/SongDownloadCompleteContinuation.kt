/*
 * Completes a song download on the IO dispatcher. It finds the record by request id and marks its
 * info as downloaded. It may move the file to shared music storage, then updates the song row,
 * notifies observers and deletes the download entry. An unknown id only triggers
 * notifyDownloadsChanged.
 */
package app.repository

import app.media2.MediaStoreHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import storage.StorageLocation

suspend fun DownloadRepository.onSongDownloadCompleted(
    downloadId: Int,
    downloadObserver: (String, String) -> Unit
) = withContext(Dispatchers.IO) {
    getDownloadWithRequestId(downloadId)?.let { download ->
        val itemId = download.itemId
        val songDownloadInfo = songDownloadInfoDao.getDownloadInfo(itemId)
        songDownloadInfo?.let {
            it.isDownloaded = true
            songDownloadInfoDao.updateDownloadInfo(it)
            // Only external storage moves the file: the callback swaps path for a non-null
            // returned uri, and updateDownloadInfo then saves the info again.
            if (preferences.getStorageType() == StorageLocation.External) {
                MediaStoreHelper.moveToMusic(
                    contentResolver,
                    downloadDir,
                    it.path,
                    it.title,
                    it.artists,
                    { uri, _ -> if (uri != null) it.path = uri; Unit }
                )
                songDownloadInfoDao.updateDownloadInfo(it)
            }
            withContext(Dispatchers.IO) {
                // launch starts a child of this withContext scope, so the block waits for the song
                // update before returning.
                launch {
                    listenerHolder.songDao.getSong(it.songId)?.let { song ->
                        song.songPath = it.path
                        song.isDownloaded = true
                        listenerHolder.songDao.insertSong(song)
                    }
                }
            }
            notifySongDownloadInfoChanged(songDownloadInfo)
            downloadObserver(it.songId, it.path)
        }

        downloadListDao.deleteDownloadWithId(itemId)
        completionCallback?.invoke()
    }
    notifyDownloadsChanged()
}
