package app.repository

import com.valnodex.data.local.models.song.Song

suspend inline fun AddSongToLibraryLambda(song: Song, repository: SongRepository) {
    repository.songDao.insertSong(song)
    // Notify registered listeners of the new song and drop entries without a listener.
    synchronized(repository.listeners) {
        for (entry in repository.listeners.entries) {
            entry.value?.let {
                // Listener work runs on the main handler, not on the calling coroutine.
                repository.mainHandler.post(SongCacheTask(entry, song))
            } ?: repository.listeners.remove(entry.key)
        }
    }
}
