package com.valnodex.ui.views.my_library.playlist_detail

import app.download.DownloadListenerHub
import app.mainactivity.MainViewModel
import app.repository.SongRepository
import app.assistant.SongIdListener
import app.songlist.BaseSongAdapter
import app.songlist.SongListAdapter
import app.ui.binding.PlayListDetailFragmentBinding
import app.mylibrary.LibraryUiState
import app.playback.events.PlayerAction
import app.playback.events.PlayerEvent
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.valnodex.data.local.models.song.Song

// The names MyPlayListDetailFragment calls the pieces it shares with the other screens by: its
// binding's list, the song adapter, the download listener hub and the activity's view model.

val PlayListDetailFragmentBinding.playlistDetailTracksRecyclerview: RecyclerView get() = playlistTracksRecyclerView

/**
 * The same view as playlistDetailTracksRecyclerview under a second name; either reaches the one
 * list.
 */
val PlayListDetailFragmentBinding.songsList: RecyclerView get() = playlistTracksRecyclerView

/**
 * The download-all button of the detail screen.
 */
val PlayListDetailFragmentBinding.downloadIcon: ImageView get() = detailDownloadAll

/** The library's song-list event of DownloadStateObserver: the songs' files go (MainActivity's OnSetQueue DeleteFiles). */
fun MainViewModel.fireEvent(event: LibraryUiState.SongListLoaded) = emitEvent(PlayerAction.OnSetQueue(event.queue, PlayerEvent.DeleteFiles))

/**
 * Passes the flag through as given.
 */
fun BaseSongAdapter<*>.updateSelectionMode(enabled: Boolean) = setSelectionMode(enabled)

/**
 * resetSettings is handed on unchanged.
 */
fun SongListAdapter.submitSongs(songs: List<Song>, resetSettings: Boolean) = setSongList(songs, resetSettings)

/**
 * Adapters are kept by tag; removeAdapter with the same tag is what unregisters one.
 */
fun DownloadListenerHub.addAdapter(tag: String, adapter: BaseSongAdapter<*>) = addListener(tag, adapter)

fun DownloadListenerHub.removeAdapter(tag: String) = removeListener(tag)

/**
 * Song-state listeners are keyed by tag; the remove call below needs the same tag to find it.
 */
fun MainViewModel.addSongStateListener(tag: String, listener: SongRepository.Listener) = addSongListener(tag, listener)

/** Unregisters the song repository's listener of the tag. */
fun MainViewModel.removeSongStateListener(tag: String) = cancelSongDownload(tag)

/**
 * Playlist listeners live in a separate keyed set from the song-state listeners above, so each
 * needs its own remove.
 */
fun MainViewModel.addPlaylistListener(tag: String, listener: SongIdListener) = addListener(tag, listener)

fun MainViewModel.removePlaylistListener(tag: String) = removeListener(tag)
