package app.mainactivity

import android.content.ContentResolver
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Startup work of [MainViewModel]'s `init` block: artwork check, download cleanup, the
 * downloaded song/video checks, removal of the temporary `folders` directory, the purchase
 * fetch when no licence is active, and download manager initialization.
 */
suspend fun MainViewModel.mainViewModelInit(resolver: ContentResolver) {
    // Launched rather than awaited, so the artwork check runs alongside the rest of startup and
    // never delays it.
    viewModelScope.launch(Dispatchers.IO) {
        checkForArtworkExists()
    }

    // Awaited: inactive downloads are cleared before any later step reads the download list.
    withContext(Dispatchers.IO) { downloadRepository.clearInactiveDownloads() }

    // Without the stored storage-permission flag the file checks are skipped, so downloads are not
    // judged missing.
    if (appPreference.prefs.getBoolean("is_storage_permission_granted", false)) {
        viewModelScope.launch(Dispatchers.IO) {
            checkDownloadedSongs(resolver)
        }
        viewModelScope.launch(Dispatchers.IO) {
            checkDownloadedVideos(resolver)
        }
    }

    try {
        // Deletion errors are only printed, so a failed removal never stops startup.
        val tempDir = File(downloadRepository.cacheDir.toString() + "/folders/")
        if (tempDir.exists()) {
            tempDir.deleteRecursively()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }

    if (!appPreference.isLicenceActive()) {
        withContext(Dispatchers.IO) {
            profileRepository.fetchPurchaseInfo()
        }
    }

    viewModelScope.launch(Dispatchers.IO) {
        initDownloadManager()
    }

    // Runs right after the launches above, so their work may not be finished yet.
    downloadRepository.notifyDownloadsChanged()
}
