/*
 * Reacts to audio recognition events from the search view model, collecting anew each time the
 * fragment reaches STARTED and stopping when it falls below. A title ends recognition and fills
 * the search box with it. No title, or an error, keeps the listening status while capture runs, or
 * gives up once captureIndex reaches 3 with capture stopped. Each outcome without a title clears
 * pendingResult.
 */
package app.search

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.valnodex.R
import com.valnodex.data.remote.Resource
import com.valnodex.ui.views.base_fragments.search.SearchFragment
import audio.fingerprint.RecognitionResult
import extensions.showToastRes

suspend fun SearchFragment.observeShazamResult() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        searchViewModel.events.collect { result ->
            when (result) {
                is Resource.Success<*> -> {
                    val value = result.data as RecognitionResult
                    if (value.title != null) {
                        stopShazam(getString(R.string.found_it))
                        binding.shazamContainer.hide()
                        // The debouncer is detached around setText so that the filled-in title
                        // does not trigger it.
                        binding.searchView.removeTextChangedListener(searchDebouncer)
                        binding.searchView.setText(value.title)
                        binding.searchView.addTextChangedListener(searchDebouncer)
                    } else {
                        if (isCapturing) {
                            binding.shazamStatus.setText(getString(R.string.listening))
                        } else if (captureIndex >= 3) {
                            stopShazam(getString(R.string.no_results))
                            binding.shazamContainer.hide()
                            // The status text is inside the hidden panel: the message is shown apart.
                            showToastRes(R.string.no_results)
                        }
                        pendingResult.set(false)
                    }
                }

                is Resource.Error<*> -> {
                    if (isCapturing) {
                        binding.shazamStatus.setText(getString(R.string.listening))
                    } else if (captureIndex >= 3) {
                        stopShazam(getString(R.string.no_results))
                        binding.shazamContainer.hide()
                        // The status text is inside the hidden panel: the message is shown apart.
                        showToastRes(R.string.no_results)
                    }
                    pendingResult.set(false)
                }

                is Resource.Loading<*> -> {
                    // Loading only updates the status text and leaves pendingResult as it is.
                    binding.shazamStatus.setText(getString(R.string.analyzing))
                }
            }
        }
    }
}
