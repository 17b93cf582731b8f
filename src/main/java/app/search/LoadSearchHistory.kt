/*
 * Loads the search history into searchState. The loading flag is set first, then SearchHistoryFlow
 * writes into a flow that runs on the IO dispatcher. SearchHistoryEmitter folds every Resource
 * emitted into the state, storing Success data as searchResult.
 */
package app.search

import android.os.Parcelable
import com.valnodex.data.remote.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.flow
import app.repository.SearchHistoryFlow
import kotlinx.coroutines.flow.getAndUpdate

suspend fun SearchViewModel.getSearchHistory(){
    searchState.getAndUpdate { it.copy(isLoading = true) }
    flow<Resource<List<Any>>> { SearchHistoryFlow(homeRepository).execute(this) }
        .flowOn(Dispatchers.IO)
        .collect(SearchHistoryEmitter(this))
}

class SearchHistoryEmitter(private val viewModel: SearchViewModel) :
    FlowCollector<Resource<*>> {
    override suspend fun emit(value: Resource<*>) {
        viewModel.searchState.getAndUpdate { state ->
            when (value) {
                is Resource.Loading -> state.copy(isLoading = true)
                is Resource.Error -> {
                    // Like success, an error here sets loading back to false.
                    state.copy(
                        isLoading = false,
                        messageId = value.msgId,
                        message = value.message,
                        failed = true
                    )
                }
                is Resource.Success -> {
                    // The data is asserted non-null, so a Success without data throws. The cast to
                    // List<Parcelable> is unchecked, so element types are not verified at this
                    // point.
                    val items = value.data!! as List<Parcelable>
                    state.copy(isLoading = false, searchResult = items)
                }
            }
        }
    }
}
