package app.library.playlist

internal suspend fun UserPlaylistsViewModel.getLibrarySongs(): List<Playlist> {

    // Returns the DAO's playlists as they come, with no filtering or sorting here.
    return appDatabase.playlistDao().getPlaylists()
}
