/*
 * Returns the playlists read through the database's playlist DAO, unchanged by this function.
 */
package app.library.playlist

import com.valnodex.data.local.models.playlist.Playlist

internal suspend fun UserPlaylistsViewModel.getLibrarySongs(): List<Playlist> {

    return appDatabase.playlistDao().getPlaylists()
}
