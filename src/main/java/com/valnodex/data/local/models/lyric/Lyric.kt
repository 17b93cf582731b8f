package com.valnodex.data.local.models.lyric

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.valnodex.data.remote.responses.song.SongLyricsEntity

@Entity
data class Lyric(
    @PrimaryKey(autoGenerate = true) val lyricId: Int,
    val songId: String,
    val farsiLyrics: String?,
    val fullLyrics: String?,
    val lyrics: String?
) {

    @Ignore
    var syncLyrics: List<SongSyncLyric>? = null

    companion object {
        /**
         * Passing lyricId 0 lets Room generate the key on insert; syncLyrics is left null because
         * it is not a stored column.
         */
        fun from(songId: String, entity: SongLyricsEntity) = Lyric(
            lyricId = 0,
            songId = songId,
            farsiLyrics = entity.farsiLyrics,
            fullLyrics = entity.fullLyrics,
            lyrics = entity.lyrics
        )
    }
}
