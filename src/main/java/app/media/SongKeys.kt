package app.media

import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import app.playback.StreamUriFactory
import com.valnodex.data.local.models.song.Song
import java.io.File

object SongKeys {
    /**
     * The player item of a song, with the song id as media id: a downloaded song plays its file,
     * any other its stream, resolved when the player opens it. A relative artwork path is taken
     * under filesDir.
     */
    @JvmStatic
    fun toMediaItem(song: Song, filesDir: File): MediaItem {
        // A downloaded song with an empty path is still streamed.
        val uri =
            if (song.isDownloaded && song.songPath.isNotEmpty()) pathUri(song.songPath, filesDir)
            else StreamUriFactory.buildSongUri(song.songId)
        // Artwork precedence is the local artwork file, then the photo, then the thumbnail; with
        // none of them the artwork stays unset.
        val artwork =
            when {
                song.artworkPath.isNotEmpty() -> pathUri(song.artworkPath, filesDir)
                song.photo.isNotEmpty() -> Uri.parse(song.photo)
                song.thumbnail.isNotEmpty() -> Uri.parse(song.thumbnail)
                else -> null
            }
        // The media id is the song id, so the player's items are matched back to songs by it.
        return MediaItem.Builder()
            .setMediaId(song.songId)
            .setUri(uri)
            .setMediaMetadata(
                MediaMetadata.Builder()
                    .setTitle(song.title)
                    .setArtist(song.artists)
                    .setArtworkUri(artwork)
                    .setIsPlayable(true)
                    .setIsBrowsable(false)
                    .build(),
            )
            .build()
    }

    /** The song's image URL (also the key of its cached artwork): its photo, else its thumbnail. */
    @JvmStatic
    fun imageUrl(song: Song): String = song.photo.ifEmpty { song.thumbnail }

    /** The name the library songs page's selection (ShowSongDialogClickListener) calls imageUrl by. */
    @JvmStatic
    fun keyOf(song: Song): String = imageUrl(song)

    /** A path with a scheme (content://, file://) is kept; a bare one is a file. */
    private fun pathUri(path: String, filesDir: File): Uri {
        if (Uri.parse(path).scheme != null) return Uri.parse(path)
        val file = File(path)
        // A relative path such as "art/1.jpg" becomes filesDir/art/1.jpg.
        return Uri.fromFile(if (file.isAbsolute) file else File(filesDir, path))
    }
}
