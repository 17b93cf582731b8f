package app.repository

import com.valnodex.data.local.models.song.Song

suspend fun SongRepository.updateSong(song: Song) {
        songDao.updateSong(song)
        // Posts one SongCacheUpdateTask per live listener to the main handler; entries whose value is
        // null are removed while iterating.
        synchronized(listeners) {
            // notify live listeners, drop the empty ones
            val iterator = listeners.entries.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                if (entry.value != null) {
                    val task = SongCacheUpdateTask(entry, song)
                    mainHandler.post(task)
                } else {
                    // Removal goes through the iterator, because removing from the map directly
                    // mid-loop would throw ConcurrentModificationException.
                    iterator.remove()
                }
            }
        }
    }
