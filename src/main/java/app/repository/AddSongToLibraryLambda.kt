package app.repository

import com.valnodex.data.local.models.song.Song

suspend inline fun AddSongToLibraryLambda(song: Song, repository: SongRepository) {
    repository.songDao.insertSong(song)
    // Notify registered listeners of the new song and drop entries without a listener.
    synchronized(repository.listeners) {
        val iterator = repository.listeners.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            entry.value?.let {
                // Listener work runs on the main handler, not on the calling coroutine.
                repository.mainHandler.post(SongCacheTask(entry, song))
            } ?: iterator.remove()
        }
    }
}
