package app.discover

import app.repository.HomeDiscoverItemsLambda
import com.valnodex.data.remote.Resource
import com.valnodex.data.remote.responses.home.HomeEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlin.coroutines.Continuation

/**
 * Loads the discover sections (playlist/items/<region>) and puts them in the view model's state:
 * the items on success, the message and the failed flag on error. When the screen is still empty
 * the state shows loading first.
 */
class DiscoverLoadJob(
    private val isEmpty: Boolean,
    private val viewModel: DiscoverViewModel
) : suspend (CoroutineScope) -> Unit {
    constructor(isEmpty: Boolean, viewModel: DiscoverViewModel, completion: Continuation<*>?) : this(isEmpty, viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        // A screen that already shows rows keeps them during a reload; only an empty one switches
        // to the loading state.
        if (isEmpty) {
            viewModel.uiState.value = DiscoverState(0)
        }
        flow<Resource<HomeEntity>> { HomeDiscoverItemsLambda(viewModel.repository, this) }
            .catch {
                emit(Resource.Error())
                it.printStackTrace()
            }
            .flowOn(Dispatchers.IO)
            .collect { resource ->
                val state = viewModel.uiState.value
                viewModel.uiState.value = when (resource) {
                    is Resource.Success -> DiscoverState(false, resource.data, null, null, false)
                    // Mask 2 keeps the items already shown; the copy marks the state failed.
                    else -> DiscoverState.copy(state, false, null, resource.msgId, resource.message, 2)
                }
            }
    }
}
