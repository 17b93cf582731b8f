/*
 * Deletes the cached songs stored under a playlist id through the cache DAO.
 */
package app.repository

suspend inline fun DeletePlaylistSongsLambda(repository: PlaylistRepository, playlistId: String) {
   repository.cacheDao.deleteCacheSongsWithPlaylistId(playlistId)
}
