package app.search

import com.valnodex.data.remote.Resource
import app.util.Failure
import app.util.Success
import audio.fingerprint.PeakIndex
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun SearchViewModel.recognizeSong(audio: PeakIndex) {
    // Loading is signalled before the network call so observers react immediately.
    eventFlow.emit(Resource.Loading(true))
    withContext(Dispatchers.IO) { recognizeSongCoroutine(shazamRepository, audio) }
    .let { result ->
        withContext(Dispatchers.Main) {
            when (result) {
                is Success -> {
                    // A matched song is looked up further before it is reported
                    if (result.value.matched) {
                        // The lookup is launched on the view model scope so it outlives this call;
                        // completion is reported later by the lookup itself.
                        viewModelScope.launch {
                            findTrack(result.value)
                        }
                    } else {
                        eventFlow.emit(Resource.Success(result.value))
                    }
                }

                is Failure -> {
                    // Only the error's string form is passed on.
                    eventFlow.emit(Resource.Error((result.error.toString())))
                }
            }
        }
    }
}
