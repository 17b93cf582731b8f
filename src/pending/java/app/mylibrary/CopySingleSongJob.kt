/*
 * Looks up the simple download info for a path on the IO dispatcher. When a record exists, it
 * hands that record to SyncSongWithPlaylistContinuation in a coroutine launched on the IO
 * dispatcher.
 */
package app.mylibrary

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private class CopySingleSongJob(
    private val viewModel: MyLibraryViewModel,
    private val path: String
) {
    suspend operator fun invoke() {
        val downloadRepository = viewModel.downloadRepository
        val songInfo = withContext(Dispatchers.IO) {
            downloadRepository.getSongSimpleDownloadInfo(path)
        }
        if (songInfo != null) {
            val part1 = songInfo.path
            val path = part1
            val part2 = songInfo.fileName
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                SyncSongWithPlaylistContinuation(path, part2, this@CopySingleSongJob.path, viewModel)()
            }
        }
    }
}
