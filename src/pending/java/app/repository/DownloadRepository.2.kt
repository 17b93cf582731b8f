package app.repository

import com.valnodex.data.local.dao.MusicVideoDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DownloadRepository(private val musicVideoDao: MusicVideoDao) {

    /**
     * Queries the artist's music videos on the IO dispatcher, off the caller's thread.
     */
    suspend fun getArtistObsaLin(artistId: String) = withContext(Dispatchers.IO) {
        musicVideoDao.getArtistObsaLin(artistId)
    }

}
