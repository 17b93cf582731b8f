/*
 * Starts playback of a library song list, making sure songs that are neither downloaded nor
 * streamable get a stream before the full list reaches the player. Playback begins on an IO
 * coroutine, which takes one of two paths depending on whether the selected song is downloaded.
 * Both paths fetch missing streams, ask downloadRepository to check the selected song, and report
 * progress through optional callbacks run on Main. Playback is requested by sending PlaySongEvent
 * through a channel that the UI collects as eventFlow.
 */
package com.valnodex.ui.views.my_library

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valnodex.data.local.AppDatabase
import com.valnodex.data.local.models.song.Song
import download.DownloadManagerUseCases
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import library.MyLibraryEvent
import library.PlaySongEvent
import network.NetworkHelper
import playlist.PlaylistUseCases
import preferences.AppPreference
import preferences.SessionManager
import repository.AuthRepository
import repository.DownloadRepository
import repository.PlaylistRepository
import repository.SongRepository
import song.SongUseCases

class MyLibraryViewModel(
    val sessionManager: SessionManager,
    private val authRepository: AuthRepository,
    private val songRepository: SongRepository,
    private val playlistRepository: PlaylistRepository,
    private val songUseCases: SongUseCases,
    private val playlistUseCases: PlaylistUseCases,
    private val networkHelper: NetworkHelper,
    private val downloadRepository: DownloadRepository,
    private val downloadManagerUseCases: DownloadManagerUseCases,
    private val appPreference: AppPreference,
    private val appDatabase: AppDatabase,
) : ViewModel() {

    var isLoading = false

    /**
     * A default Channel has no buffer, so send suspends until a collector of eventFlow takes the
     * event, and receiveAsFlow delivers each event to only one collector.
     */
    private val eventChannel = Channel<MyLibraryEvent>()
    val eventFlow = eventChannel.receiveAsFlow()
    private val cache = hashMapOf<Any, Any>()

    /**
     * Used when the selected song is already downloaded, so playback can start at once with the
     * local files and then restart with the full list once streams arrive.
     */
    private suspend fun playAndFetchStreams(
        songs: List<Song>,
        selectedSong: Song,
        position: Int,
        isInitial: Boolean,
        onStreamReady: (() -> Unit)? = null,
        onPlaybackStarted: (() -> Unit)? = null
    ) {
        // Shallow copy: setting stream on its elements changes the same Song objects the caller
        // passed in.
        val updatedSongs = ArrayList(songs)
        val downloadedSongs = updatedSongs.filter { it.isDownloaded() }
        // The selected song is downloaded here, so it is in this sublist. For example, with [A
        // downloaded, B, C downloaded] and position 2, the sublist is [A, C] and newPosition is 1.
        val newPosition = downloadedSongs.indexOf(selectedSong)
        val needStream = updatedSongs.filter { it.stream.isEmpty() && !it.isDownloaded() }

        // Every song is either downloaded or already has a stream, so the whole list can be played
        // at the original position without an interim event.
        if (needStream.isEmpty()) {
            onPlaybackStarted?.invoke()
            emitEvent(PlaySongEvent(updatedSongs, position, isInitial))
            return
        }

        // Start with the downloaded songs while the missing streams are fetched
        emitEvent(PlaySongEvent(downloadedSongs, newPosition, isInitial))

        // Fetched songs are matched back to the list by songId, not by position or equality.
        val streamedSongs = songUseCases.songStreams.fetchStreamedSongs(needStream, true)
        streamedSongs.forEach { updatedSong ->
            val oldSong = updatedSongs.find { it.songId == updatedSong.songId }
            if (oldSong != null) {
                val index = updatedSongs.indexOf(oldSong)
                oldSong.stream = updatedSong.stream
                updatedSongs[index] = oldSong
            }
        }

        withContext(Dispatchers.Main) {
            onStreamReady?.invoke()
        }


        // Runs only after the streams are fetched, so the final event below is sent after this
        // check.
        downloadRepository.checkDownload(selectedSong.songId)

        withContext(Dispatchers.Main) {
            onPlaybackStarted?.invoke()
            // Replaces the interim downloaded-only queue, using the caller's original position
            // into the full list.
            emitEvent(PlaySongEvent(updatedSongs, position, isInitial))

        }
    }

    /**
     * Used when the selected song is not downloaded. It plays only once the selected song has a
     * stream or a local path, and otherwise hands off to onDownloadStarted.
     */
    private suspend fun fetchStreamsAndDownload(
        songs: List<Song>,
        selectedSong: Song,
        position: Int,
        isInitial: Boolean,
        onStreamReady: (() -> Unit)? = null,
        onPlaybackStarted: (() -> Unit)? = null,
        onDownloadStarted: (() -> Unit)? = null,
    ) {
        val updatedSongs = ArrayList(songs)
        val songsNeedingFetching = updatedSongs.filter { it.stream.isEmpty() && !it.isDownloaded() }

        // onStreamReady fires only when something was actually fetched.
        if (songsNeedingFetching.isNotEmpty()) {
            val streamedSongs = songUseCases.songStreams.fetchStreamedSongs(songsNeedingFetching, true)
            streamedSongs.forEach { fetchedSong ->
                val localSong = updatedSongs.find { it.songId == fetchedSong.songId }
                if (localSong != null) {
                    val index = updatedSongs.indexOf(localSong)
                    // If the selected song was among those fetched, this sets its stream too,
                    // because it is the same object. The emptiness check below therefore sees the
                    // fetched stream.
                    localSong.stream = fetchedSong.stream
                    updatedSongs[index] = localSong
                }
            }
            withContext(Dispatchers.Main) {
                onStreamReady?.invoke()
            }
        }

        downloadRepository.checkDownload(selectedSong.songId)

        // Nothing to play from: neither a stream nor a local file
        if (selectedSong.stream.isEmpty() && selectedSong.songPath.isEmpty()) {
            withContext(Dispatchers.Main) {
                onDownloadStarted?.invoke()
            }
        } else {
            // The list holds at least the selected song here, since it was read from it.
            if (updatedSongs.isNotEmpty()) {
                withContext(Dispatchers.Main) {
                    onPlaybackStarted?.invoke()
                    emitEvent(PlaySongEvent(updatedSongs, position, isInitial))
                }
            }
        }
    }


    fun launchPlayback(
        mList: List<Song>,
        pos:Int,
        isInitial: Boolean = false,
        onStreamReady: (() -> Unit)? = null,
        onPlaybackStarted: (() -> Unit)? = null,
        onDownloadStarted: (() -> Unit)? = null
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // Throws inside the coroutine if pos is outside the list bounds.
            val selectedSong = mList[pos]
            if (selectedSong.isDownloaded()) {
                playAndFetchStreams(mList, selectedSong, pos, isInitial, onStreamReady, onPlaybackStarted)
            } else {
                fetchStreamsAndDownload(
                    mList,
                    selectedSong,
                    pos,
                    isInitial,
                    onStreamReady,
                    onPlaybackStarted,
                    onDownloadStarted
                )
            }
        }
    }


    /**
     * Sending happens in its own viewModelScope coroutine, so callers never suspend waiting for a
     * collector.
     */
    fun emitEvent(event: MyLibraryEvent) {
        viewModelScope.launch {
            eventChannel.send(event)
        }
    }
}
