/*
 * Reads an album's songs from the local cache by album id, with no network request.
 */
package app.repository

suspend fun AlbumRepository.getAlbumsDetailSongs(
        albumId: String
    ) = cacheDao.getCacheSongsWithAlbumId(albumId)
