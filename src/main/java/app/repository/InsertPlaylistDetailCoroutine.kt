/*
 * Stores a playlist detail in the local cache through the cache DAO.
 */
package app.repository

import com.valnodex.data.local.models.playlist.PlaylistDetail

suspend fun PlaylistRepository.insertPlaylistDetailCoroutine(playlistDetail: PlaylistDetail) =
    cacheDao.insertPlaylistDetail(playlistDetail)
