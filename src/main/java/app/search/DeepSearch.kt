/*
 * Marks the search state as loading, then collects the repository's deep-search flow for the
 * query. Each Resource is folded into searchState: Loading copies its flag, Error clears loading
 * and records the failure with its message id and text, and Success stores the response as items.
 */
package app.search

import com.valnodex.data.remote.Resource
import com.valnodex.data.remote.responses.SearchResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.getAndUpdate

suspend fun SearchViewModel.deepSearch(query: String) {
    searchState.getAndUpdate { it.copy(isLoading = true) }
    homeRepository.deepSearchForQuery(query).collect(object : FlowCollector<Resource<SearchResponse>> {
        override suspend fun emit(value: Resource<SearchResponse>) {
            // getAndUpdate applies the copy atomically, so an update made elsewhere in between is
            // not overwritten.
            searchState.getAndUpdate { state ->
                when (value) {
                    is Resource.Loading -> state.copy(isLoading = value.isLoading!!)
                    is Resource.Error -> {
                        state.copy(
                            isLoading = false,
                            failed = true,
                            messageId = value.msgId,
                            message = value.message
                        )
                    }
                    is Resource.Success -> {
                        // The non-null assertion makes a Success with null data throw here rather
                        // than clear items.
                        val result = value.data!!
                        state.copy(isLoading = false, items = result)
                    }
                }
            }
        }
    })

}
