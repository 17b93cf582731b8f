/*
 * Builds a lyrics entity from a stored Lyric. Error is fixed at 0, the three text fields are
 * copied as they are, and each sync line goes through SyncLyric.from.
 */
package com.valnodex.models.song

import com.valnodex.database.models.lyric.Lyric
import com.valnodex.database.models.lyric.SongSyncLyric

data class SongLyricsEntity(
    val error: Int,
    val farsiLyrics: String?,
    val fullLyrics: String?,
    val lyrics: String?,
    val syncLyrics: List<SyncLyric>?,
) {
    companion object {
        fun from(lyric: Lyric) = SongLyricsEntity(
            error = 0,
            farsiLyrics = lyric.farsiLyrics,
            fullLyrics = lyric.fullLyrics,
            lyrics = lyric.lyrics,
            syncLyrics = lyric.syncLyrics?.takeIf {
                // A null list and an empty list both end as emptyList(), so syncLyrics built by
                // from is never null.
                it.isNotEmpty()
            }?.map { syncLyric: SongSyncLyric ->
                SyncLyric.from(syncLyric)
            } ?: emptyList()
        )
    }
}
