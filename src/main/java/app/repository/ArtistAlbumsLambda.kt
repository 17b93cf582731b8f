/*
 * Reads the albums stored for one artist id from the album DAO.
 */
package app.repository

suspend fun AlbumRepository.getArtistAlbums(artistId: String) =
    albumDao.getArtistAlbums(artistId)
