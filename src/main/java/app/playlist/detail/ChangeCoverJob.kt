/*
 * Uploads a new cover image for the current playlist and folds the server's reply into the cached
 * detail and the UI state. The network and repository calls run on the IO dispatcher, while state
 * changes happen in the caller's context. Whatever the outcome, the current detail is saved
 * afterwards.
 */
package app.playlist.detail

import android.net.Uri
import androidx.core.net.toFile
import com.valnodex.data.remote.responses.ChangeCoverResponse
import com.valnodex.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import app.util.Failure
import app.util.Success
import net.ellazo.GeneralError
import app.repository.PlaylistCoverUpdater
import app.repository.UpdatePlaylistOnCoverChangedCoroutine

internal suspend fun PlayListDetailViewModel.changeCover(uri: Uri) {
    val idPart = playlistId.toRequestBody("text/plain".toMediaType())
    // toFile only accepts file-scheme URIs and throws for any other scheme, such as a content URI.
    val imageFile = uri.toFile()
    val mediaType = "image/png".toMediaType()
    val requestBody = imageFile.asRequestBody(mediaType)
    // The file's name serves as both the form field name and the filename, and the body is always
    // labelled image/png.
    val multipartPart = MultipartBody.Part.createFormData(imageFile.name, imageFile.name, requestBody)

    when (val response = withContext(Dispatchers.IO) {
        PlaylistCoverUpdater(
            repository = playlistRepository,
            playlistId = idPart,
            coverPart = multipartPart
        ).update()
    }) {
        is Success -> {
            val responsePayload = response.value as ChangeCoverResponse
            // If no detail is loaded yet, the reply is discarded and coverPhoto stays unchanged.
            val detailSnapshot = mutableUiState.value.detail
            if (detailSnapshot != null) {
                detailSnapshot.thumbnail = responsePayload.thumbnail
                detailSnapshot.photo = responsePayload.photo
                detailSnapshot.updatedAt = responsePayload.updatedAt

                // The local copy is written only after the in-memory detail already holds the new
                // thumbnail, photo and timestamp.
                withContext(Dispatchers.IO) {
                    UpdatePlaylistOnCoverChangedCoroutine(
                        repository = playlistRepository,
                        response = responsePayload,
                        playlistId = playlistId
                    ).execute()
                }
                mutableUiState.update { it.copy(coverPhoto = responsePayload.photo) }
            }
        }

        is Failure -> when (val error = response.error) {
            is GeneralError.ApiError -> mutableUiState.update { it.copy(message = error.message) }
            is GeneralError.NetworkError -> mutableUiState.update { it.copy(messageId = R.string.check_network_connection) }
            else -> mutableUiState.update { it.copy(messageId = R.string.failed_to_load) }
        }
    }
    // Runs after both branches, so a failed upload still saves the existing detail again.
    mutableUiState.value.detail?.let { playlistRepository.savePlaylistDetail(it) }
}
