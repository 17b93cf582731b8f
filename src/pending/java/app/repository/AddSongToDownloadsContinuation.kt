package app.repository

import com.valnodex.data.local.models.DownloadList
import com.valnodex.data.local.models.song.Song
import text.TextJoin

suspend fun DownloadRepository.addSongToDownloads(song: Song, downloadQuality: Int) {
        // Any existing download for this id is deleted first, so the insert replaces it rather
        // than duplicating it.
        if (queryDownloadState(song.songId)) {
            deleteDownloadWithId(song.songId, song.songPath)
        }
        insertDownload(DownloadList(
            song.songId,
            TextJoin.join(song.artists, " - ", song.title),
            song.photo,
            song.stream,
            song.songPath,
            downloadQuality
        ))
    }
