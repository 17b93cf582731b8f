/*
 * Converts a song's SyncLyric lines into rows of the sync_lyric table, with each row tagged by the
 * song id it belongs to.
 */
package com.valnodex.database.models.lyric

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.valnodex.models.song.SyncLyric

@Entity(tableName = "sync_lyric")
data class SongSyncLyric(
    @PrimaryKey(autoGenerate = true)
    val syncLyricId: Int,
    val songId: String,
    val _id: String,
    val duration: String?,
    val line: String?,
    val lrcTimestamp: String?,
    val milliseconds: Float?,
    val subline: String?,
) {
    companion object {
        /**
         * Produces one row per input line, in the same order, and an empty list gives an empty
         * list.
         */
        fun from(songId: String, syncLyrics: List<SyncLyric>): List<SongSyncLyric> {
            return syncLyrics.map {
                // A syncLyricId of 0 lets Room assign a new key on insert, while _id carries over
                // the source line's own id unchanged.
                SongSyncLyric(
                    syncLyricId = 0,
                    songId = songId,
                    _id = it._id,
                    duration = it.duration,
                    line = it.line,
                    lrcTimestamp = it.lrcTimestamp,
                    milliseconds = it.milliseconds,
                    subline = it.subline
                )
            }
        }
    }
}
