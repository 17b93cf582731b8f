package app.mainactivity

import com.valnodex.data.local.models.Artwork
import java.io.File

/**
 * Deletes the stored artworks whose file no longer exists. Errors are printed and otherwise
 * ignored.
 */
suspend fun MainViewModel.checkForArtworkExists() {
    try {
        val artworkDao = appDatabase.artworkDao()
        val artworks = artworkDao.load()

        for (artwork in artworks) {
            // An artwork is deleted only when the file at its path is gone; the first exception
            // ends the whole check.
            val artworkFile = File(artwork.path)

            if (!artworkFile.exists()) {
                appDatabase.artworkDao().deleteArtworks(artwork)
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
