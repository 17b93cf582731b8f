/*
 * Three coroutine bodies that the albums screen's Java listeners launch. Each keeps the arguments
 * it was built with and, when invoked, hands them to one job: the updated-albums check, the
 * keyword search or saving the chosen sort type and order. The scope each one receives is not
 * passed on to the job.
 */
package app.albums

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import sort.SortBottomSheetFragment.SortOrder
import sort.SortBottomSheetFragment.SortType

/** The coroutine bodies the Java listeners of the albums screen launch. */
class RefreshAlbumsTask(private val viewModel: UserAlbumsViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = CheckUpdatedAlbumsJob(viewModel)
}

class SearchAlbumsTask(private val keyword: String, private val viewModel: UserAlbumsViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = SearchAlbumsJob(viewModel, keyword)
}

class SortAlbumsTask(private val viewModel: UserAlbumsViewModel, private val type: SortType, private val order: SortOrder, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * Type and order are passed exactly as the sort sheet chose them.
     */
    override suspend fun invoke(scope: CoroutineScope) = SaveSortOrderJob(viewModel, type, order)
}
