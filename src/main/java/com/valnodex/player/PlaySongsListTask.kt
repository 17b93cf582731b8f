/*
 * Starts playback of a song list at a chosen index. It picks the queue by connectivity, builds
 * media items on the IO dispatcher, loads them into the player and reports each stage on the
 * playback event bus.
 */
package com.valnodex.player

import app.playback.events.PlayerAction
import com.valnodex.R
import com.valnodex.data.local.models.song.Song
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PlaySongsListTask(
    private val service: PlaybackService,
    private val index: Int,
    private val songs: ArrayList<Song>,
    private val playWhenReady: Boolean,
) {
    suspend fun run() {
        service.playbackEventBus.emitEvent(PlayerAction.OnProgressUpdate())

        // An index outside the list ends the task after only the progress event has been sent.
        if (index < 0 || index >= songs.size) return

        val mediaSong = songs[index]

        val playlist: List<Song>
        val startIndex: Int

        if (service.networkHelper.isConnected()) {
            // Online, the list is rotated so the chosen song comes first: songs A,B,C,D with index
            // 2 give C,D,A,B and start index 0.
            playlist = songs.subList(index, songs.size) + songs.subList(0, index)
            startIndex = 0
        } else {
            // Offline: only downloaded songs can be played
            if (!mediaSong.isDownloaded) {
                // Offline and not downloaded: the song id and a network-check message are
                // reported, and nothing is queued.
                service.playbackEventBus.emitEvent(PlayerAction.OnPlaySongId(mediaSong.songId))
                service.playbackEventBus.emitEvent(
                    PlayerAction.OnSetItemRef(
                        2,
                        R.string.check_network_connection,
                        null
                    )
                )
                return
            }

            playlist = songs.filter { it.isDownloaded }

            val foundIndex = playlist.indexOf(mediaSong)
            // Falls back to the first downloaded song if the chosen song is not found by equality.
            startIndex = if (foundIndex >= 0) foundIndex else 0
        }

        service.playbackEventBus.emitEvent(PlayerAction.OnUpdateState(mediaSong))

        if (mediaSong.isDownloaded) {
            withContext(Dispatchers.IO) {
                SongDownloadTask(service, mediaSong).run()
            }
        }

        val mediaItems = withContext(Dispatchers.IO) {
            MediaItemsBuilder(service, playlist).build()
        }

        service.playbackEventBus.emitEvent(PlayerAction.OnRemoveSongId(mediaSong.songId))
        service.playerInfoContainer.replacePlaylist(playlist, startIndex)

        // Playback begins at the start of the start item; playWhenReady is left unchanged when the
        // flag is false.
        service.player.setMediaItems(mediaItems, startIndex, 0L)
        service.player.prepare()
        if (playWhenReady) service.player.playWhenReady = true

        service.playbackEventBus.emitEvent(PlayerAction.OnStatusUpdate())

        withContext(Dispatchers.IO) {
            DownloadFilesCleanupTask(service, playlist).run()
        }
    }
}
