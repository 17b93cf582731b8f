/*
 * After a move, updates the stored download path and notifies the download repository, as a
 * suspend function over a CoroutineScope.
 */
package app.mylibrary

class UpdatePathAfterMoveJob(
    private val viewModel: MyLibraryViewModel,
    private val oldPath: String,
    private val newPath: String,
    private val fileName: String,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val appDatabase = viewModel.appDatabase
        appDatabase.songDownloadInfoDao().updatePath(oldPath, newPath, fileName)
        // The notification is sent only after the database update has returned.
        viewModel.downloadRepository.notifySongPathChanged(oldPath, newPath)
    }
}
