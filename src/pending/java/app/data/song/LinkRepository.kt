package app.data.song

import app.repository.AddSongToLibraryLambda
import app.repository.DeleteSongFromLibraryContinuation
import app.repository.DeleteSongsFromLibraryContinuation
import app.repository.DownloadRepository
import app.repository.SongRepository
import app.repository.ToggleLibrarySongContinuation
import com.valnodex.data.local.models.song.Song
import di.DownloadManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Adds songs to and removes songs from the library, clearing their
 * downloads on removal.
 */
class LinkRepository(
    private val songStore: SongRepository,
    private val downloadStore: DownloadRepository,
    private val playlistStore: DownloadManager
) {
    // ── Single-song operations ────────────────────────────────────────────

    /**
     * Add a song to the library if it doesn't already exist.
     * If the song is already in the library this is a no-op.
     */
    suspend fun syncSong(song: Song) {
        // The song's presence in the library is checked before adding, so a song that is already
        // present is never added or toggled a second time.
        val inLibrary: Boolean = songStore.fetchSongDetails(song.songId)
        if (inLibrary) return
        // The Song is rebuilt from its own fields, and that new instance is what gets stored and
        // toggled.
        val copy = Song(song.songId, song.artistId, song.albumId, song.thumbnail, song.photo,
            song.duration, song.title, song.artists, song.stream)
        withContext(
            Dispatchers.IO,
            AddSongToLibraryLambda(
                song = copy,
                songStore = songStore,
            )
        )
        // The toggle runs after the insert so that a row exists for this id when it is flipped.
        withContext(
            Dispatchers.IO,
            ToggleLibrarySongContinuation(
                songId = copy.songId,
                songStore = songStore,
            )
        )
    }

    /**
     * Remove a song from the library and clear its downloads.
     * If the song isn't in the library this is a no-op.
     */
    suspend fun syncSongWithPlaylist(song: Song) {
        val inLibrary: Boolean = songStore.fetchSongDetails(song.songId)
        if (!inLibrary) return
        // The toggle runs before the delete while the library row still exists, and download
        // cleanup follows both.
        withContext(
            Dispatchers.IO,
            ToggleLibrarySongContinuation(
                songId = song.songId,
                songStore = songStore,
            )
        )
        withContext(
            Dispatchers.IO,
            DeleteSongFromLibraryContinuation(
                song = song,
                songStore = songStore,
            )
        )
        val single = listOf(song)
        collectDownloadIds(single)
        // Listeners are notified once, after every download for the song has been cleared.
        downloadStore.notifyDownloadsChanged()
    }

    // ── List-of-songs operations ─────────────────────────────────────────

    /**
     * Add each song that is not already in the library to it.
     */
    suspend fun syncSongsToDownloads(songs: List<Song>) {
        val missing = songs.filter { song ->
            val inLibrary: Boolean = songStore.fetchSongDetails(song.songId)
            !inLibrary
        }
        // When every song is already in the library, neither inserts nor the batch toggle run.
        if (missing.isEmpty()) return
        val ids = missing.map { it.songId }
        missing.forEach { song ->
            val copy = Song(song.songId, song.artistId, song.albumId, song.thumbnail, song.photo,
                song.duration, song.title, song.artists, song.stream)
            withContext(
                Dispatchers.IO,
                AddSongToLibraryLambda(
                    song = copy,
                    songStore = songStore,
                )
            )
        }
        // One batch toggle covers all the songs inserted above, and shouldRemove is false here to
        // mark them as added.
        songStore.toggleAddOrRemoveSongs(songIds = ids, shouldRemove = false)
    }

    /**
     * Remove the songs that exist in the library, then clear the
     * downloads of all given songs.
     */
    suspend fun filterAndSyncSongs(songs: List<Song>) {
        val present = songs.filter { song ->
            val inLibrary: Boolean = songStore.fetchSongDetails(song.songId)
            inLibrary
        }
        val ids = present.map { it.songId }
        // Only ids found in the library are toggled, but the delete and the download cleanup below
        // still get every given song, including those not in the library.
        songStore.toggleAddOrRemoveSongs(songIds = ids, shouldRemove = true)
        withContext(
            Dispatchers.IO,
            DeleteSongsFromLibraryContinuation(
                songs = songs,
                songStore = songStore,
            )
        )
        collectDownloadIds(songs)
        downloadStore.notifyDownloadsChanged()
    }

    /**
     * Two-step cleanup: gather all download IDs first, mark downloads as
     * unloaded, then tell the download store to remove them.
     */
    private suspend fun collectDownloadIds(songs: List<Song>) {
        // Every song's download state is cleared even when it has no download record, and only
        // songs with a record add a request id to the removal list.
        val toRemove = songs.mapNotNull { song ->
            val live = downloadStore.getDownload(song.songId)
            val info = live
            downloadStore.clearDownloadState(song.songId)
            info?.requestId
        }
        // Only now remove.
        playlistStore.removeDownloads(toRemove)
    }

    // ── Unset- / toggle-link dispatch ────────────────────────────────────

    /**
     * Generic add-or-remove dispatcher for a single song.
     */
    suspend fun dispatchSongSync(song: Song, shouldAdd: Boolean) {
        // When shouldAdd is false the song is removed and its downloads are cleared.
        if (shouldAdd) syncSong(song)
        else syncSongWithPlaylist(song)
    }

    /**
     * Generic add-or-remove dispatcher for many songs.
     */
    suspend fun dispatchListSync(songs: List<Song>, shouldAdd: Boolean) {
        if (shouldAdd) syncSongsToDownloads(songs)
        else filterAndSyncSongs(songs)
    }
}
