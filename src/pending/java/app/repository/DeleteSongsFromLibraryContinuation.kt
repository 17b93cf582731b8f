package app.repository

import com.valnodex.data.local.models.song.Song

/**
 * Deletes one row per song, then notifies listeners once with null after the whole list is
 * removed.
 */
suspend fun SongRepository.deleteSongsFromLibrary(songs: List<Song>) {
        songs.forEach {
            songDao.deleteSong(it)
        }
        notifyListeners(null)
    }
