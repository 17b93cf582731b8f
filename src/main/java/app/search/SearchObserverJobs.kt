/*
 * Four suspend blocks, each holding the search fragment and calling one of its observe methods
 * when invoked. The scope argument and the constructor's continuation are both ignored, so each
 * block runs in whichever coroutine invokes it and ends when that observe call returns.
 */
package app.search

import com.valnodex.ui.views.base_fragments.search.SearchFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// The coroutine bodies SearchFragment launches (from Java) around its observers.

class SearchResultsObserver(private val fragment: SearchFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * Nothing runs before or after the call, so whatever it throws reaches the launching
     * coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) = fragment.observeSearchResults()
}

class RemovedItemObserver(private val fragment: SearchFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.observeRemovedItems()
}

class ShazamResultObserver(private val fragment: SearchFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.observeShazamResult()
}

class PlaybackEventsObserver(private val fragment: SearchFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.observePlaybackEvents()
}
