/*
 * Applies a gift code through the view model's profile repository and posts the outcome to uiState
 * as a ProfileEvent wrapped in ProfileEventContainer and Event. Success posts GiftCodeApplied or
 * GiftCodeIsWrong based on the returned boolean, then calls authorize, while failures post
 * GiftCodeIsWrong with a reason.
 */
package app.profile.support

import app.livedata.AuthStateHolder as Event
import com.valnodex.models.ProfileEvent
import net.ellazo.GeneralError.ApiError
import net.ellazo.GeneralError.NetworkError
import net.ellazo.GeneralError.UnknownError
import app.util.Failure
import app.util.Success
import app.playback.events.ProfileEventContainer

suspend fun applyGiftCode(viewModel: ProfileViewModel, giftCode: String) {
    val resultLiveData = viewModel.uiState
    val deferredResponse = viewModel.profileRepository.applyGiftCode(giftCode)
    when (val response = deferredResponse) {
        is Success -> {
            // A Success whose value is false is still reported as a wrong code, not as an error.
            val event = if (response.value) ProfileEvent.GiftCodeApplied else ProfileEvent.GiftCodeIsWrong
            resultLiveData.postValue(Event(ProfileEventContainer(event)))
            // authorize runs after any Success, whether or not the code was accepted.
            viewModel.authorize()
        }
        is Failure -> {
            // An error of any other type posts nothing.
            when (val error = response.error) {
                is NetworkError -> {
                    resultLiveData.postValue(Event(
                        ProfileEventContainer(ProfileEvent.GiftCodeIsWrong, null,
                            com.valnodex.R.string.check_network_connection, 0)
                    ))
                }
                is UnknownError -> {
                    resultLiveData.postValue(Event(
                        ProfileEventContainer(ProfileEvent.GiftCodeIsWrong, null,
                            com.valnodex.R.string.fail_to_load, 0)
                    ))
                }
                is ApiError -> {
                    // API errors pass the error's own message instead of a string resource.
                    resultLiveData.postValue(Event(ProfileEventContainer(ProfileEvent.GiftCodeIsWrong, error.message)))
                }
            }
        }
    }
}
