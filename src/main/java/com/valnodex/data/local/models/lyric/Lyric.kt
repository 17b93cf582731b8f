package com.valnodex.data.local.models.lyric

import com.valnodex.data.remote.responses.song.SongLyricsEntity

data class Lyric(
    val lyricId: Int,
    val songId: String,
    val farsiLyrics: String?,
    val fullLyrics: String?,
    val lyrics: String?
) {

    /**
     * Body property, so equals and copy ignore it. from() leaves it null.
     */
    var syncLyrics: List<SongSyncLyric>? = null

    companion object {
        fun from(songId: String, entity: SongLyricsEntity) = Lyric(
            lyricId = 0,
            songId = songId,
            farsiLyrics = entity.farsiLyrics,
            fullLyrics = entity.fullLyrics,
            lyrics = entity.lyrics
        )
    }
}
