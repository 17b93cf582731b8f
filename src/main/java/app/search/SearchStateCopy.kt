package app.search

import com.valnodex.data.remote.responses.SearchResponse

/** The named-argument copy the Kotlin callers use on the Java SearchState (its copy$default). */
fun SearchState.copy(
    isLoading: Boolean = this.isLoading,
    items: SearchResponse? = this.items,
    searchResult: List<*> = this.searchResult,
    messageId: Int? = this.messageId,
    message: String? = this.message,
    failed: Boolean = this.failed,
): SearchState = SearchState.`copy$default`(this, isLoading, items, searchResult, messageId, message, failed, 0)
