/*
 * Runs a deep search for the query held in the reference when load runs, returning the first
 * emitted response with data, or null.
 */
package app.assistant

import com.valnodex.data.remote.responses.SearchResponse
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.firstOrNull

internal class SearchResultLoader(
    private val repository: MediaAssistant,
    private val query: Ref.ObjectRef<String>,
) {
    suspend fun load(): SearchResponse? =
        repository.homeRepository.deepSearchForQuery(query.element).firstOrNull { it.data != null }?.data
}
