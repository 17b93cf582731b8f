/*
 * Mirrors a stored SongSyncLyric as a response object. from copies all six fields unchanged, nulls
 * included, so no field is defaulted or converted.
 */
package com.valnodex.data.remote.responses.song

import com.valnodex.data.local.models.lyric.SongSyncLyric

data class SyncLyric(
    val _id: String?, val duration: String?, val line: String?, val lrcTimestamp: String?, val milliseconds: Float?, val subline: String?
) {
    companion object {
        /**
         * SongLyricsEntity.from calls this once per element when synced lyrics are present.
         */
        fun from(syncLyric: SongSyncLyric): SyncLyric {
            return SyncLyric(
                _id = syncLyric._id,
                duration = syncLyric.duration,
                line = syncLyric.line,
                lrcTimestamp = syncLyric.lrcTimestamp,
                milliseconds = syncLyric.milliseconds,
                subline = syncLyric.subline
            )
        }
    }
}
