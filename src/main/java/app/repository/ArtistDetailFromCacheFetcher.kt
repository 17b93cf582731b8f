/*
 * Returns an artist's detail by looking up its id in artistDao.
 */
package app.repository

class ArtistDetailFromCacheFetcher(
    private val repository: ArtistRepository,
    private val artistId: String
) {
    suspend operator fun invoke() = repository.artistDao.getArtistDetail(artistId)
}
