/*
 * Turns a locally stored Lyric into a lyrics response. The text fields are copied as they are, and
 * each synced line is converted through SyncLyric.from.
 */
package com.valnodex.data.remote.responses.song

import com.valnodex.data.local.models.lyric.Lyric

data class SongLyricsEntity(
    val error: Int, val farsiLyrics: String?, val fullLyrics: String?, val lyrics: String?, val syncLyrics: List<SyncLyric>?
) {
    companion object {
        fun from(lyric: Lyric): SongLyricsEntity {
            // A null source list and an empty one both give an empty list, so syncLyrics here is
            // not null.
            val syncLyrics = if (!lyric.syncLyrics.isNullOrEmpty()) {
                lyric.syncLyrics?.map { SyncLyric.from(it) }
            } else emptyList()
            // Entities built here always carry error 0.
            return SongLyricsEntity(
                error = 0,
                farsiLyrics = lyric.farsiLyrics,
                fullLyrics = lyric.fullLyrics,
                lyrics = lyric.lyrics,
                syncLyrics = syncLyrics
            )
        }
    }
}
