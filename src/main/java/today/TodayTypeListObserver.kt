/*
 * Renders TodayViewModel's UI state into the Today fragment while its view is at least STARTED.
 * New items reach the adapter once per itemsHandled reset, and the skeleton or the list is shown.
 * The failure, empty-cache and message flags are acted on, then cleared by writing back to
 * uiState, which emits again. Offline, a failure instead loads cached home data and feeds it back
 * as new items.
 */
package today

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.viewModelScope

import helpers.KeyboardHelper
import verification.uhHide as hide
import verification.uhShow as show

import app.model2.TodayContainer
import com.valnodex.R
import com.valnodex.ui.views.base_fragments.today.TodayFragment

import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch

class TodayTypeListObserver(private val fragment: TodayFragment) {
    suspend fun observe() {
        fragment.todayViewModel.uiStateFlow
            .flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .collect {
                val state = it
                val viewModel = fragment.todayViewModel

                // Apply new items to the adapter only once
                val container = state.items
                // A StateFlow replays its current value when collection restarts, so without this
                // guard the adapter would be rebuilt on every return to STARTED.
                if (container != null && !state.itemsHandled) {
                    fragment.todayAdapter.savedStates.clear()
                    fragment.binding.newTypeLoading.hide()

                    val adapter = fragment.todayAdapter
                    adapter.items.clear()
                    adapter.items.addAll(container.items)
                    adapter.notifyDataSetChanged()
                    // Set on the live state object instead of through copy, so no new emission
                    // happens; a later copy with itemsHandled = false re-arms this branch.
                    viewModel.uiState.value.itemsHandled = true
                }

                // Toggle between the skeleton and the content
                when (state.isNewTypeLoading) {
                    // A null isNewTypeLoading falls to the empty else branch and leaves both views
                    // as they are.
                    true -> {
                        fragment.binding.todayRecyclerView.hide()
                        fragment.binding.shimmerLayoutContainer.show()
                    }

                    false -> {
                        fragment.binding.shimmerLayoutContainer.hide()
                        fragment.binding.todayRecyclerView.show()
                    }
                    else -> {}
                }

                // On failure show the error when connected, otherwise fall back to the cache
                if (state.failed) {
                    fragment.binding.newTypeLoading.hide()
                    // When connected, the error view shows the messageId string, or
                    // internet_problem_try_again if messageId is null.
                    if (fragment.networkHelper.isConnected()) {
                        fragment.binding.errorText.text =
                            fragment.getString(state.messageId ?: R.string.internet_problem_try_again)
                        fragment.binding.errorView.show()
                    } else {
                        // Offline, the cache is loaded in the view model's scope, so the work is
                        // not tied to this collection.
                        viewModel.viewModelScope.launch {
                            val cachedHome = viewModel.homeRepository.loadCachedHome(null)
                            if (cachedHome != null) {
                                val items = cachedHome.items.toMutableList()
                                for ((i, item) in items.withIndex()) {
                                    if (item.type == "song") {
                                        // Song sections get download info attached; a song item
                                        // whose songs is null throws at the !! assertion.
                                        item.songs = viewModel.songUseCases.setSongDownloadInfo(
                                            item.songs!!,
                                            fromStaticCollection = false
                                        )
                                        items[i] = item
                                    }
                                }
                                // Resetting itemsHandled makes the next collection push the cached
                                // items into the adapter.
                                viewModel.uiState.updateAndGet {
                                    it.copy(
                                        items = TodayContainer.copyWithItems(cachedHome, items),
                                        itemsHandled = false,
                                    )
                                }
                            } else {
                                // With no cache, cacheIsEmpty is set, and on the next emission the
                                // block below shows the error view.
                                viewModel.uiState.updateAndGet {
                                    it.copy(
                                        isNewTypeLoading = false,
                                        items = null,
                                        cacheIsEmpty = true,
                                    )
                                }
                            }
                        }
                    }

                    // Cleared at once, before the launched cache load finishes, so this branch
                    // runs once per failure.
                    viewModel.uiState.updateAndGet {
                        it.copy(failed = false)
                    }
                }

                if (state.cacheIsEmpty) {
                    fragment.binding.newTypeLoading.hide()
                    fragment.binding.errorView.show()
                    viewModel.uiState.updateAndGet {
                        it.copy(cacheIsEmpty = false)
                    }
                }

                // Either the text or a resource id goes to KeyboardHelper.showMessage. Both are
                // then cleared, so the message appears once. An Error with msgId can fill
                // errorText above and reach this call in the same pass.
                if (state.message != null || state.messageId != null) {
                    KeyboardHelper.showMessage(fragment, state.message, state.messageId)
                    viewModel.uiState.updateAndGet {
                        it.copy(message = null, messageId = null)
                    }
                }
            }
    }
}
