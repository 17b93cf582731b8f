/*
 * Looks up a recognised track by title, artist and ISRC, and turns the outcome into a
 * search-screen update plus an event. Without a title or artist the track is reported at once.
 * Otherwise the lookup flow runs on IO and FindTrackEmitter handles its Resource values. Success
 * and Error both end with a Success carrying the recognised track on eventFlow, and Loading is
 * ignored.
 */
package app.search

import com.valnodex.data.remote.Resource
import com.valnodex.data.remote.responses.SearchResponse
import audio.fingerprint.RecognitionResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.getAndUpdate
import model.SearchType
import app.repository.findTrack as findTrackLambda
import kotlinx.coroutines.flow.flow

suspend fun SearchViewModel.findTrack(track: RecognitionResult) {
    val title = track.title
    val artist = track.artist

    if (title == null || artist == null) {
        eventFlow.emit(Resource.Success(track))
        return
    }

    flow { findTrackLambda(shazamRepository, title, artist, track.isrc) }
        .flowOn(Dispatchers.IO)
        .collect(FindTrackEmitter(this, title, track))
}

class FindTrackEmitter(
    private val viewModel: SearchViewModel,
    private val query: String,
    private val track: RecognitionResult
) : FlowCollector<Resource<SearchResponse>> {
    override suspend fun emit(value: Resource<SearchResponse>) {
        when (value) {
            is Resource.Loading -> Unit

            is Resource.Success -> {
                // On success the title becomes the current query and the search type becomes Deep.
                // The state then shows the lookup results as items, with the history list emptied.
                viewModel.query = query
                viewModel.searchType = SearchType.Deep
                viewModel.searchState.getAndUpdate {
                    it.copy(
                        isLoading = false,
                        searchResult = emptyList<android.os.Parcelable>(),
                        items = value.data
                    )
                }
                viewModel.eventFlow.emit(Resource.Success(track))
            }

            // A failed lookup still hands back the recognised track
            is Resource.Error -> {
                viewModel.eventFlow.emit(Resource.Success(track))
            }
        }
    }
}
