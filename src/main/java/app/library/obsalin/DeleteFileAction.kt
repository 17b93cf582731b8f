/*
 * Deletes a music video's stored file by passing its entity to the view model's download
 * repository.
 */
package app.library.obsalin

import com.valnodex.data.local.models.music_video.MusicVideoEntity

internal suspend fun deleteFileAction(viewModel: LibraryObsaLinViewModel, itemToDelete: MusicVideoEntity) {
    viewModel.downloadRepository.onDeleteVideoFile(itemToDelete)
}
