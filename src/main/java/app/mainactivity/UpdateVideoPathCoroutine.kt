/*
 * Rewrites a media item's stored path in the database, then tells the download repository about
 * the old and new paths.
 */
package app.mainactivity

class UpdateVideoPathCoroutine(
    private val viewModel: MainViewModel,
    private val oldPath: String,
    private val newPath: String,
    private val mediaId: String
) {
    suspend fun invokeSuspend() {
        viewModel.appDatabase.obsaLinDao().updatePath(oldPath, newPath, mediaId)
        viewModel.downloadRepository.notifyVideoPathChanged(oldPath, newPath)
    }
}
