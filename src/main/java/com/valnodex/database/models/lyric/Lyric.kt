/*
 * Turns a song's fetched lyrics into a Room row in the lyric table, with the timed lines carried
 * only in memory.
 */
package com.valnodex.database.models.lyric

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.valnodex.models.song.SongLyricsEntity

@Entity(tableName = "lyric")
data class Lyric(
    @PrimaryKey(autoGenerate = true)
    val lyricId: Int,
    val songId: String,
    val farsiLyrics: String?,
    val fullLyrics: String?,
    val lyrics: String?,
) {
    companion object {
        /**
         * A lyricId of 0 lets Room generate the key on insert.
         */
        fun from(songId: String, entity: SongLyricsEntity) = Lyric(
            lyricId = 0,
            songId = songId,
            farsiLyrics = entity.farsiLyrics,
            fullLyrics = entity.fullLyrics,
            lyrics = entity.lyrics
        )
    }

    /**
     * Not a column, so it stays null after a load until something sets it.
     */
    @Ignore
    var syncLyrics: List<SongSyncLyric>? = null
}
