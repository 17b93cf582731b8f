/*
 * Deletes a song's stored download record, if one exists, and passes that record to the
 * repository's change notification.
 */
package app.repository

open class DeleteDownloadInfoCoroutine(private val repository: DownloadRepository,private var songId:String) {

    open suspend operator fun invoke(){
        val dao = repository.songDownloadInfoDao
        val oldDownloadInfo = dao.getDownloadInfo(songId) ?: return
        // The flag is cleared first, so the record given to listeners reads as not downloaded.
        oldDownloadInfo.isDownloaded = false
        dao.deleteDownloadInfo(oldDownloadInfo)
        repository.notifySongDownloadInfoChanged(oldDownloadInfo)
    }

}
