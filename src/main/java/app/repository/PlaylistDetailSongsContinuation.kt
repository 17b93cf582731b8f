/*
 * Reads a playlist's cached songs from cacheDao by playlist id on the IO dispatcher.
 */
package app.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PlaylistRepository.getPlaylistDetailSongs(playlistId: String) = withContext(Dispatchers.IO) {
    cacheDao.getCacheSongsWithPlaylistId(playlistId)
}
