/*
 * Holds one timed lyric line. from copies all six fields of a stored SongSyncLyric unchanged, and
 * SongLyricsEntity.from calls it once for each sync line.
 */
package com.valnodex.models.song

import com.valnodex.database.models.lyric.SongSyncLyric

data class SyncLyric(
    val _id: String,
    val duration: String?,
    val line: String?,
    val lrcTimestamp: String?,
    val milliseconds: Float?,
    val subline: String?,
) {
    companion object {
        fun from(syncLyric: SongSyncLyric) = SyncLyric(
            _id = syncLyric._id,
            duration = syncLyric.duration,
            line = syncLyric.line,
            lrcTimestamp = syncLyric.lrcTimestamp,
            milliseconds = syncLyric.milliseconds,
            subline = syncLyric.subline,
        )
    }
}
