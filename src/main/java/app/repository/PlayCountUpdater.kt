/*
 * Counts one more play of a downloaded song. Its stored info is read, the play count is raised and
 * the time is stamped, then the info is written back, with each database step on the IO
 * dispatcher. When no info exists for the id, it returns null and writes nothing.
 */
package app.repository

import com.valnodex.data.local.models.song.SongDownloadInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PlayCountUpdater(
    private val repository: DownloadRepository,
    private val songId: String,
) {
    suspend fun update(): Unit? {
        val song: SongDownloadInfo = withContext(Dispatchers.IO) {
            SongDownloadInfoFetch(repository, songId)()
        } ?: return null

        // For example, a count of 4 becomes 5.
        song.playedCount = song.playedCount + 1
        song.lastPlayed = System.currentTimeMillis()

        withContext(Dispatchers.IO) {
            SongDownloadInfoUpdate(repository, song).update()
        }
        return Unit
    }
}

/** The players' call (PlaySongsListJob, PlaySongsAction): one more play of a downloaded song, now. */
suspend fun DownloadRepository.updatePlayCount(songId: String) = PlayCountUpdater(this, songId).update()
