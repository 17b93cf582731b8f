/*
 * Returns the local playlists in the order getPlaylists yields them, adding no sorting here.
 */
package app.playlist

import com.valnodex.data.local.models.playlist.Playlist

class PlaylistsLoadTask(private val viewModel: MyPlaylistsViewModel) {

    suspend fun sortTheList(): List<Playlist> {
        return viewModel.appDatabase.playlistDao().getPlaylists()
    }

}
