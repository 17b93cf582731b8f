package app.repository

/**
 * Reads albums from the local DAO only, with no network call.
 */
suspend inline fun ArtistAlbumsLambda(repository: AlbumRepository, artistId: String) =
    repository.albumDao.getArtistAlbums(artistId)
