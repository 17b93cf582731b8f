package app.mylibrary

import app.repository.PlaylistRepository
import com.valnodex.data.local.models.playlist.Playlist
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The user's playlists stored in Room (MyLibraryViewModel.getOwnedPlaylists reads them). */
suspend fun PlaylistRepository.getAllPlaylists(): List<Playlist> = withContext(Dispatchers.IO) {
    // The read runs on the IO dispatcher, so a main-thread caller doesn't block.
    playlistDao.getPlaylists()
}
