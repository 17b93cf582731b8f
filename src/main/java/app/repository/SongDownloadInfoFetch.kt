/*
 * Looks up a song's stored download info by id when invoked.
 */
package app.repository

internal class SongDownloadInfoFetch(
    private val repository: DownloadRepository,
    private val songId: String,
) {
    suspend operator fun invoke() = repository.songDownloadInfoDao.getDownloadInfo(songId)
}
