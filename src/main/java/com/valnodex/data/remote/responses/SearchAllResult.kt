package com.valnodex.data.remote.responses

import android.os.Parcelable
import com.valnodex.data.local.models.album.Album
import com.valnodex.data.local.models.artist.Artist
import com.valnodex.data.local.models.music_video.MusicVideoEntity
import com.valnodex.data.local.models.playlist.Playlist
import com.valnodex.data.local.models.song.Song
import com.valnodex.ui.views.base_fragments.search.all_result.DeepSearchAllResultFragment
import kotlinx.parcelize.Parcelize

/**
 * One section of a search's results handed to the deep search screen ("valuesDto"): the section's
 * type and its list; the other lists stay null.
 */
@Parcelize
data class SearchAllResult(
    val type: DeepSearchAllResultFragment.ResultType,
    val songEntities: List<Song>? = null,
    val albums: List<Album>? = null,
    val artist: List<Artist>? = null,
    val playlists: List<Playlist>? = null,
    val videos: List<MusicVideoEntity>? = null,
) : Parcelable {
    /**
     * The Java callers' form (the "more" buttons): the lists they leave out are passed as null;
     * the mask and marker of Kotlin's default-argument call are not needed.
     */
    constructor(
        type: DeepSearchAllResultFragment.ResultType, songEntities: List<Song>?, albums: List<Album>?,
        artist: List<Artist>?, playlists: List<Playlist>?, videos: List<MusicVideoEntity>?,
        mask: Int, marker: Any?,
    ) : this(type, songEntities, albums, artist, playlists, videos)
}
