/*
 * Wipes stored artwork. It clears the artwork table, deletes every entry in the cache directory
 * and the files in the arts folder, then launches a storage-info refresh on the view model's scope
 * with the IO dispatcher.
 */
package app.settings.storage

import androidx.lifecycle.viewModelScope
import app.mainactivity.StorageInfoCoroutine
import com.valnodex.ui.views.setting.storage.SettingStorageFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

internal suspend fun DeleteStorageDataJob(
    fragment: SettingStorageFragment
) {
    fragment.database.artworkDao().clearTable()

    val cacheDir = fragment.requireContext().cacheDir
    val cacheFiles = cacheDir.listFiles()
    if (cacheFiles != null) {
        for (file in cacheFiles) {
            // Directories need deleteRecursively because File.delete fails on a non-empty
            // directory.
            if (file.isDirectory) {
                file.deleteRecursively()
            } else {
                file.delete()
            }
        }
    }

    val artsDirectory = File(fragment.requireContext().filesDir, "/arts/")
    // listFiles returns null when the folder is missing or unreadable, so the null check skips
    // deletion in that case.
    val artFiles = artsDirectory.listFiles()
    if (artFiles != null) {
        for (f1 in artFiles) {
            f1.delete()
        }
    }

    val viewModel = fragment.viewModel
    val context = fragment.requireContext()
    viewModel.viewModelScope.launch(
        context = Dispatchers.IO,
        block = StorageInfoCoroutine(
            context,
            viewModel,
            InflaterOrDialogTask(
                fragment,
                0,
            ),
            null
        ) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
    )
}
