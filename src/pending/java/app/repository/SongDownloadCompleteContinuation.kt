package app.repository

import app.media2.MediaStoreHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun DownloadRepository.onSongDownloadComplete(
    requestId: Int,
    onCompleted: (String, String) -> Unit
) = withContext(Dispatchers.IO) {
    // An unknown request id skips the update, but downloads observers are still notified below.
    getDownloadWithRequestId(requestId)?.let { download ->
        val itemId = download.itemId
        val songDownloadInfo = songDownloadInfoDao.getDownloadInfo(itemId)
        songDownloadInfo?.let {
            it.downloaded = true
            songDownloadInfoDao.updateDownloadInfo(it)
            // For external storage the file is moved into music, and the callback replaces the
            // path with the new URI.
            if (preferences.storageLocation == StorageLocation.External) {
                MediaStoreHelper.moveToMusic(
                    context,
                    downloadDir,
                    it.path,
                    it.title,
                    it.artists,
                    { uri -> it.path = uri.toString() }
                )
            }
            withContext(Dispatchers.IO) {
                // This child is joined before withContext returns, so the song row already holds
                // the final path.
                launch {
                    getSong(it.songId)?.let { songEntity ->
                        val song = songEntity.copy(localPath = it.path)
                        insertSong(song)
                    }
                }
            }
            notifySongDownloadInfoChanged(songDownloadInfo)
            onCompleted(it.songId, it.path)
        }

        // The download list entry is removed even when no download info exists for the item.
        downloadListDao.deleteDownloadWithId(itemId)
        onDownloadComplete?.invoke()
    }
    notifyDownloadsChanged()
}
