package app.repository

import com.valnodex.data.local.models.song.Song

/**
 * Deletes one row per song, then asks listeners once to refresh after the whole list is
 * removed.
 */
suspend fun SongRepository.deleteSongsFromLibrary(songs: List<Song>) {
        songs.forEach {
            songDao.deleteSong(it)
        }
        notifyListenersRefresh()
    }
