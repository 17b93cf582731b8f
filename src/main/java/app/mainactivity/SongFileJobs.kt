package app.mainactivity

import app.repository.DeleteDownloadInfoCoroutine
import app.repository.GetSongSimpleDownloadInfoCoroutine
import app.repository.DownloadRepository
import app.repository.SongRepository

// The repository calls MainViewModel.deleteSong makes, under the names it uses.

/** The song's row in the user's songs, or null when the library doesn't hold it. */
internal suspend fun SongRepository.fetchSong(songId: String) = fetchSongFromServer(songId)

/** A song's download list row (its item id is the song id) goes; the downloads screens refresh. */
internal suspend fun DownloadRepository.deleteDownloadWithId(songId: String) {
    downloadListDao.deleteDownloadWithId(songId)
    // The row is deleted before the notice, so refreshed screens no longer list it.
    notifyDownloadsChanged()
}

/** The song's download info goes (it no longer counts as downloaded), and the screens are told. */
internal suspend fun DownloadRepository.deleteSongFiles(songId: String) = DeleteDownloadInfoCoroutine(this, songId)()

/** The song's path and file name from its download info, or null when it has none (copySongCoroutine). */
internal suspend fun DownloadRepository.getSongSimpleDownloadInfo(songId: String) = GetSongSimpleDownloadInfoCoroutine(this, songId).execute()

/** copySongCoroutine's copy: CopySongToInternalCoroutine (path, file name, song id) starts the copy on the IO dispatcher. */
internal fun MainViewModel.copySongToInternalCoroutine(path: String, fileName: String, songId: String) {
    // The job body is called directly with a null completion, not launched. Per the note above,
    // that body moves the copy onto the IO dispatcher.
    CopySongToInternalCoroutine(null, this, path, fileName, songId).invokeSuspend(Unit)
}
