/*
 * Reads an artist's library songs from the song DAO when invoked.
 */
package app.repository

class GetArtistSongsCoroutine(private val songRepository: SongRepository, private val artistId: String) {

    suspend operator fun invoke() = songRepository.songDao.getArtistLibrarySongs(artistId)

}
