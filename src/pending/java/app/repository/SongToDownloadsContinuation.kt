/*
 * Builds a download entry for the song at the given priority. Any existing download record is
 * cleared first, and the entry's name reads "artists - title".
 */
package app.repository

import com.valnodex.data.local.models.DownloadList
import com.valnodex.data.local.models.song.Song

suspend fun DownloadRepository.getSongToDownloads(song: Song, priority: Int): DownloadList {
    if (queryDownloadState(song.songId))
        deleteDownloadWithId(song.songId, song.songPath)

    return DownloadList(
        song.songId,
        "${song.artists} - ${song.title}",
        song.photo,
        song.stream,
        song.songPath,
        priority
    )
}
