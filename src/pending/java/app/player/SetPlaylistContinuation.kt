/*
 * Starts playback of a song list at a chosen index and records it as the current queue. run first
 * settles the shuffle mode from the autoShuffle argument and the saved preferences. It then builds
 * the media items on the IO dispatcher and hands them to the player, the queue and the playlist
 * store. After showing the start song and storing it as the recent item, it saves the list to
 * files on the IO dispatcher. startIndex must be a valid index into songs, because it selects the
 * start in both songs and the built media items.
 */
package app.player

import com.valnodex.data.local.models.song.Song
import com.valnodex.utils.helpers.StorageHelper
import extensions.setPlayerQueue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mappers.toMediaItem
import views.updateVisibility

class SetPlaylistContinuation(
    private val handler: PlayerUiHandler,
    private val autoShuffle: Boolean,
    private val songs: List<Song>,
    private val startIndex: Int
) {
    suspend fun run() {
        val prefs = handler.preferences.prefs
        // Forced auto shuffle wins, then the saved shuffle state; a leftover auto shuffle is switched off
        val isShuffling = when {
            autoShuffle -> {handler.player.setShuffle(true); prefs.edit().putBoolean("is_in_auto_shuffle_mode", true).apply(); true}
            prefs.getBoolean("shuffle_state", false) -> {handler.player.setShuffle(true); true}
            // Shuffle is switched off here only when an earlier auto shuffle left it on; in the
            // other cases that reach the else branch, the player's shuffle setting is not touched.
            handler.player.isShuffling && prefs.getBoolean("is_in_auto_shuffle_mode", false) -> {handler.player.setShuffle(false); prefs.edit().putBoolean("is_in_auto_shuffle_mode", false).apply(); false}
            else -> false
        }
        handler.updateShuffleIcon(isShuffling)
        val mediaItems = buildPlaylist()
        with(handler) {
            songActions.playSongById(songs[startIndex].songId)
            playlistStore.applyPlayMode(songs, startIndex)
            player.setPlayerQueue(mediaItems, startIndex)
            queue.apply {
                setAutoShuffle(autoShuffle)
                setShouldReorderPlaylist(false)
                // The stored playlist is replaced with the songs in the order they were passed, so
                // no earlier entries remain.
                storedPlaylist.apply { clear(); addAll(songs) }
                playFromSong(songs[startIndex], true)
            }
            showSongInfo(songs[startIndex])
            binding.root.updateVisibility()
            mediaItems[startIndex]?.let { media ->
                val emeta = media.metadata
                preferences.setRecentItemId(media.mediaId)
                preferences.setRecentItemUri(media.localConfiguration!!.uri.toString())
                preferences.setRecentItemTitle(emeta.title.toString())
                preferences.setRecentItemArtist(emeta.artist.toString())
                preferences.setRecentItemArtwork(emeta.artwork.toString())
            }
            withContext(Dispatchers.IO) {SaveQueueContinuation(songs, handler).run()
            }
        }
    }

    private suspend fun buildPlaylist() = withContext(Dispatchers.IO) {
        BuildPlaylistContinuation(
            songs = songs,
            handler = handler
        ).run()
    }
    class BuildPlaylistContinuation(
        private val songs: List<Song>,
        private val handler: PlayerUiHandler
    ) {
        /**
         * Maps in order, one media item per song, so index i of the result matches songs[i] and
         * startIndex points at the same song in both lists.
         */
        suspend fun run() = songs.map { it.toMediaItem(handler.context.filesDir) }
    }

    class SaveQueueContinuation(
        private val songs: List<Song>,
        private val handler: PlayerUiHandler
    ) {
        suspend fun run() {
            val root = handler.context.filesDir
            StorageHelper.saveLastPlayedList(root, songs)
        }
    }
}
