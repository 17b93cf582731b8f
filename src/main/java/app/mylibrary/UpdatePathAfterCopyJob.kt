/*
 * After a copy, rewrites the stored download path from the old path to the new one, then notifies
 * the download repository of the change.
 */
package app.mylibrary

private class UpdatePathAfterCopyJob(
    private val viewModel: MyLibraryViewModel,
    private val oldPath: String,
    private val newPath: String,
    private val fileName: String
) {
    suspend operator fun invoke() {
        val appDatabase = viewModel.appDatabase
        appDatabase.songDownloadInfoDao().updatePath(oldPath, newPath, fileName)
        viewModel.downloadRepository.notifySongPathChanged(oldPath, newPath)
    }
}
