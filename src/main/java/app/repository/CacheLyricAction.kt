/*
 * Stores one song's lyrics, keyed by song id, in the local lyric table through the repository's
 * DAO when invoked.
 */
package app.repository

import com.valnodex.data.remote.responses.song.SongLyricsEntity

class CacheLyricAction(
    private val repository: SongRepository,
    private val songId: String,
    private val songLyricsEntity: SongLyricsEntity
) {
    suspend operator fun invoke() {
        repository.lyricDao.insertLyric(songId, songLyricsEntity)
    }
}
