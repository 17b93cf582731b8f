/*
 * Checks whether the album named by the view model's keyword is cached in the database or on disk,
 * stores both results on the current state, and reports true to the callback if either holds.
 */
package app.albumdetail

import app.repository.isAlbumCached
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CheckCacheStateJob(private val viewModel: AlbumDetailViewModel, val callback: (Boolean) -> Unit) {

    suspend fun run() {
        with(viewModel) {
            val isCheckedInDB = withContext(Dispatchers.IO) {
                albumRepository.isAlbumCached(keyword)
            }

            val isCachedOnDisk = albumRepository.loadAlbumDetail(keyword)

            // These fields are set on the current state object without update, so collectors get
            // no new emission; cacheAlbum later reads isAlbumCachedInDB.
            uiState.value.isAlbumCachedInDB = isCheckedInDB
            uiState.value.isAlbumCachedOnDisk = isCachedOnDisk != null

            val isCached = if (isCheckedInDB || isCachedOnDisk != null) {
                true
            } else {
                false
            }

            callback(isCached)
        }
    }
}
