/*
 * Turns a song list into media items and records that list as the current queue. The player info
 * takes the whole list with the first song selected, the list is saved under the app's files
 * directory, and the first item's id, uri, title, artist and artwork are stored as the recent
 * item.
 */
package app.assistant

import androidx.media3.common.MediaItem
import app.media.SongKeys
import com.valnodex.data.local.models.song.Song
import com.valnodex.utils.helpers.StorageHelper

internal class PlayableItemsCoroutine(
    private val songs: List<Song>,
    private val assistant: MediaAssistant,
) {
    fun run(): List<MediaItem> {
        val playerInfo = assistant.playerInfoContainer
        val context = assistant.context
        // An empty list returns before any state changes, which also keeps first() below from
        // throwing.
        if (songs.isEmpty()) return emptyList()
        val mediaItems = songs.map { SongKeys.toMediaItem(it, context.filesDir) }

        playerInfo.replacePlaylist(songs, 0)
        playerInfo.selectSong(songs.first().songId)

        StorageHelper.saveLastPlayedList(context.filesDir, songs)

        val firstItem = mediaItems.first()
        val metadata = firstItem.mediaMetadata
        val appPrefs = assistant.appPreference
        appPrefs.setRecentItemId(firstItem.mediaId)
        // A missing uri or metadata field is stored as an empty string.
        appPrefs.setRecentItemUri(firstItem.localConfiguration?.uri?.toString() ?: "")
        appPrefs.setRecentItemTitle(metadata.title?.toString() ?: "")
        appPrefs.setRecentItemArtist(metadata.artist?.toString() ?: "")
        appPrefs.setRecentItemArtwork(metadata.artworkUri?.toString() ?: "")
        return mediaItems
    }
}
