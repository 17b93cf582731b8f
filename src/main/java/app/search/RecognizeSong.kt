/*
 * Recognises a song from a PeakIndex and reports progress on eventFlow, starting with Loading.
 * Recognition runs on IO, and the result is handled on Main. An unmatched result is reported as
 * Success directly, a matched one is handed to findTrack, and a Failure becomes an Error carrying
 * the error's text.
 */
package app.search

import com.valnodex.data.remote.Resource
import app.util.Failure
import app.util.Success
import audio.fingerprint.PeakIndex
import audio.fingerprint.RecognitionResult
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.repository.recognizeSong as recognizeSongCoroutine

suspend fun SearchViewModel.recognizeSong(audio: PeakIndex) {
    eventFlow.emit(Resource.Loading<Any>(true))
    withContext(Dispatchers.IO) { shazamRepository.recognizeSongCoroutine(audio) }
    .let { result ->
        withContext(Dispatchers.Main) {
            when (result) {
                is Success<*> -> {
                    val value = result.value as RecognitionResult
                    // A matched song is looked up further before it is reported
                    if (value.matched) {
                        // findTrack runs in its own viewModelScope coroutine, so recognizeSong
                        // returns without waiting for the lookup to finish.
                        viewModelScope.launch {
                            findTrack(value)
                        }
                    } else {
                        eventFlow.emit(Resource.Success(value))
                    }
                }

                is Failure -> {
                    eventFlow.emit(Resource.Error<Any>((result.error.toString())))
                }
            }
        }
    }
}
