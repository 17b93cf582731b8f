package app.mainactivity

import com.valnodex.data.local.dao.MusicVideoDao
import com.valnodex.ui.views.activity_main.MainViewModel

/**
 * Updates the stored path of a moved music video in the local database,
 * then passes the old and new path on to the download repository.
 *
 * @param oldPath The previous file path.
 * @param newPath The new local file path.
 * @param fileName The new file name.
 */
suspend fun MainViewModel.updateVideoPathCoroutine2(
    oldPath: String, newPath: String, fileName: String?
) {
    val dao: MusicVideoDao = appDatabase.obsaLinDao()
    // The database row is updated before the repository is told, so anything reacting to the
    // notification reads the new path.
    dao.updatePath(oldPath, newPath, fileName)
    downloadRepository.notifyVideoPathChanged(oldPath, newPath)
}
