/*
 * Room entity that stores one timed lyric line per row, tied to a song by songId; from turns a
 * response list into rows ready to insert.
 */
package com.valnodex.data.local.models.lyric

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.valnodex.data.remote.responses.song.SyncLyric

@Entity
data class SongSyncLyric(
    @PrimaryKey(autoGenerate = true) val syncLyricId: Int,
    val songId: String,
    val _id: String,
    val duration: String?,
    val line: String?,
    val lrcTimestamp: String?,
    val milliseconds: Float?,
    val subline: String?
) {
    companion object {
        /**
         * Maps each SyncLyric to one row in the same order, so an empty list yields no rows.
         * syncLyricId 0 lets Room assign keys on insert, and a null _id becomes an empty string
         * because the column is non-null.
         */
        fun from(songId: String, syncLyrics: List<SyncLyric>) =
            syncLyrics.map {
                SongSyncLyric(
                    syncLyricId = 0,
                    songId = songId,
                    _id = it._id ?: "",
                    duration = it.duration,
                    line = it.line,
                    lrcTimestamp = it.lrcTimestamp,
                    milliseconds = it.milliseconds,
                    subline = it.subline
                )
            }

    }
}
