/*
 * Stores one artist detail through the artist repository's DAO when the instance is invoked.
 */
package app.repository

import com.valnodex.data.local.models.artist.ArtistDetail

class ArtistDetailCaching(
    private val repository: ArtistRepository,
    private val detail: ArtistDetail,
) {
    suspend operator fun invoke() = repository.artistDao.insertArtistDetail(detail)
}
