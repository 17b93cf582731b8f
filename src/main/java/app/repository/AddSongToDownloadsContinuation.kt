/*
 * Adds a song to the download list, tagged with the caller's request id.
 */
package app.repository

import com.valnodex.data.local.models.DownloadList
import com.valnodex.data.local.models.song.Song

suspend fun DownloadRepository.addSongToDownloads(song: Song, requestId: Int) {
        // When queryDownloadState is true for this song id, the old record and its file path are
        // deleted before the new entry is inserted.
        if (queryDownloadState(song.songId)) {
            deleteDownloadWithId(song.songId, song.songPath)
        }
        insertDownload(DownloadList(
            song.songId,
            "${song.artists} - ${song.title}",
            song.photo,
            song.stream,
            song.songPath,
            requestId
        ))
    }
