/*
 * Deletes a download group on the IO dispatcher, then passes the song ids that the delete returns
 * to toggleAddOrRemoveSongs, on the caller's dispatcher.
 */
package app.albumdetail

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DispatchGroupRemovedJob(private val viewModel: AlbumDetailViewModel, private val groupId: Int) {

    suspend fun run() {
        val idsToRemove = withContext(Dispatchers.IO) {
            viewModel.downloadRepository.deleteSongDownloadGroup(groupId)
        }

        viewModel.songRepository.toggleAddOrRemoveSongs(idsToRemove, true)
    }
}
