/*
 * Runs one paged search for the view model and folds the repository's responses into searchState.
 * A new search resets to page 1 and replaces the results. Loading more advances the page and
 * appends, marks the search exhausted on an empty page, and steps the page back on error. Upstream
 * exceptions become an error resource, and the repository flow runs on the IO dispatcher.
 */
package app.search

import com.valnodex.data.remote.Resource
import com.valnodex.data.remote.requests.SearchRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import searchtypes.SearchFilter as SearchCategory
import com.valnodex.R

suspend fun SearchViewModel.searchCoroutine(category: SearchCategory, loadMore: Boolean, query: String) {
    searchState.update { it.copy(isLoading = true) }

    val type = category.name.lowercase()
    // Loading more moves to the next page, a new search starts over at the first one
    page = if (loadMore)  {
        page + 1
    } else {
        1
    }

    // The page is kept locally so that an error restores the page this call asked for, not
    // whatever the shared field holds by then.
    val requestedPage = page
    val request = SearchRequest(
        keyword = query,
        page = page,
        type = type
    )

    // An exception upstream emits a failed_to_load error instead of ending collection with a
    // throw, so the state still leaves loading.
    val flow = homeRepository.searchForQuery(request).catch { e ->
        emit(Resource.Error(msgId = R.string.failed_to_load))
        e.printStackTrace()
    }.flowOn(Dispatchers.IO)

    flow.collect { res ->
        when (res) {
            is Resource.Success -> {
                searchState.update { oldState ->
                    val newState =
                        when {
                            loadMore -> {
                                // An empty or null page on load-more ends paging without touching
                                // the list. For example, if page 4 returns nothing, the three
                                // earlier pages stay shown.
                                if (res.data.isNullOrEmpty()) {
                                    exhausted = true
                                    oldState.copy(
                                        isLoading = false
                                    )
                                } else {
                                    val mergedList = oldState.searchResult.toMutableList<Any?>().apply {
                                        addAll(res.data!!)
                                    }
                                    oldState.copy(
                                        isLoading = false,
                                        searchResult = mergedList
                                    )
                                }

                            }

                            else -> {
                                oldState.copy(
                                    isLoading = false,
                                    searchResult = res.data!!
                                )
                            }
                        }
                    newState
                }
            }

            is Resource.Error -> {
                // For example, if page 3 is loaded and load-more asks for page 4 and fails, page
                // goes back to 3, so the next load-more asks for page 4 again.
                if (loadMore) page = requestedPage - 1
                searchState.update { oldState ->
                    oldState.copy(
                        isLoading = false,
                        messageId = res.msgId,
                        message = res.message,
                        failed = true
                    )
                }
            }
            is Resource.Loading -> {
                searchState.update { oldState ->
                    oldState.copy(
                        isLoading = res.isLoading!!
                    )
                }
            }
        }
    }
}
