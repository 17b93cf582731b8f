/*
 * Refreshes the library list: local items are loaded on the IO dispatcher first, and then, if a
 * network is available, the stored updated-at stamp is compared with the server's. A changed stamp
 * hands loading to the view model. An offline device, a missing server stamp or an equal stamp
 * ends with an emptiness check and dismissal of errors.
 */
package app.library.obsalin

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ui.library.artists.isNetworkAvailable

internal class CheckUpdatedAtContinuation(
    private val viewModel: LibraryObsaLinViewModel,
    private val force: Boolean,
) {
    /**
     * Holds the stored stamp only while it is compared; the non-forced branches clear it back to
     * null.
     */
    private var updatedAt: String? = null

    suspend fun run() {
        val appPreferences = viewModel.appPreference

        withContext(Dispatchers.IO) {
            LoadObsaLinAction(viewModel, false).run()
        }

        // Offline, the server is not asked, so the list shown is whatever the local load produced.
        if (!viewModel.networkHelper.isNetworkAvailable()) {
            viewModel.checkIfEmpty()
            viewModel.dismissError()
        } else {
            // A missing preference reads as an empty string and is compared like any other stamp.
            updatedAt = appPreferences.sharedPreferences.getString("user_music_video_updated_at", "")!!

            val currUpdatedAt = viewModel.videoRepository.fetchObsaLinUpdatedAt()

            // A null server stamp is handled like being offline.
            if (currUpdatedAt == null) {
                updatedAt = null
                viewModel.checkIfEmpty()
                viewModel.dismissError()
            } else {
                // With force, the server stamp is stored without a reload from this method.
                if (force) {
                    appPreferences.setUserMusicVideoUpdatedAt(currUpdatedAt)
                } else {
                    // Example: stored "A" and server "B" calls loadObsaLin("B"); stored "B" and
                    // server "B" only finishes.
                    if (updatedAt != currUpdatedAt) {
                        updatedAt = null
                        viewModel.loadObsaLin(currUpdatedAt)
                    } else {
                        updatedAt = null
                        viewModel.checkIfEmpty()
                        viewModel.dismissError()
                    }
                }
            }
        }
    }
}
