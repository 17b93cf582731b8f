/*
 * Uploads an image picked by URI as the new avatar, stores the avatar value the server returns
 * under "avatar" in preferences, and then posts AvatarChanged to the view model's uiState. A
 * failed upload posts AvatarChangedFailed and leaves preferences as they were. The upload runs on
 * Dispatchers.IO, and postValue lets the result be posted from any thread.
 */
package app.profile.support

import android.content.ContentResolver
import android.net.Uri
import app.core.UriRequestBody
import app.livedata.AuthStateHolder
import com.valnodex.models.ProfileEvent
import app.playback.events.ProfileEventContainer
import app.repository.changeAvatar
import okhttp3.MultipartBody
import app.util.Failure
import app.util.Success
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChangeAvatarJob(
    private val resolver: ContentResolver,
    private val uri: Uri,
    private val partName: String,
    private val viewModel: ProfileViewModel,
) : suspend (CoroutineScope) -> Unit {
    /** As AvatarPickResultCallback launches it. */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val state = viewModel.uiState
        // partName serves as both the form field name and the filename, and the body is read from
        // the URI through the resolver.
        val multipart = MultipartBody.Part.createFormData(partName, partName, UriRequestBody(resolver, uri))

        when (val result = withContext(Dispatchers.IO) { viewModel.profileRepository.changeAvatar(multipart) }) {
            is Success -> {
                val avatar = result.value
                // apply sets the in-memory value before the event is posted, so an observer
                // reacting to AvatarChanged already reads the new avatar.
                viewModel.appPreference.prefs.edit().putString("avatar", avatar).apply()
                state.postValue(AuthStateHolder(ProfileEventContainer(ProfileEvent.AvatarChanged)))
            }

            is Failure -> {
                val error = result.value
                state.postValue(AuthStateHolder(ProfileEventContainer(ProfileEvent.AvatarChangedFailed)))
            }
        }
    }
}
