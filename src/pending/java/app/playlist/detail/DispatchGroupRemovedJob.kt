/*
 * Deletes a download group by its numeric id through the download repository on the IO dispatcher
 * and discards any result.
 */
package app.playlist.detail

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.repository.DeleteDownloadGroupContinuation

internal suspend fun PlayListDetailViewModel.dispatchGroupRemoved(groupId: Int) {
    withContext(Dispatchers.IO) {
        DeleteDownloadGroupContinuation(
            repository = downloadRepository,
            groupId = groupId
        ).invoke()
    }
}
