package app.playlist

import app.playlist.ui.PlaylistAdapter
import app.ui.binding.MyPlaylistsFragmentBinding
import com.valnodex.data.local.models.playlist.Playlist

// The names the my-playlists screen's observers call its binding, adapter and view model's task by.

/** The "no playlist" layout. */
val MyPlaylistsFragmentBinding.emptyView get() = noPlaylistFounded

/** The shimmer shown while the playlists load. */
val MyPlaylistsFragmentBinding.progressView get() = shimmerLayout

/**
 * This replaces the adapter's whole list through setPlaylists, under the name the observers call.
 */
fun PlaylistAdapter.submitList(playlists: List<Playlist>) = setPlaylists(playlists)

/**
 * Each call builds a fresh task over this view model.
 */
suspend fun MyPlaylistsViewModel.checkUpdatedAndLoadData() = CheckUpdatedAndLoadDataTask(this).checkUpdatedAndLoadData()
