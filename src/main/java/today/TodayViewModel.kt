/*
 * Keeps the Today screen's state in a MutableStateFlow and fills it from HomeRepository.
 * fetchDataFromServer may show cached home data, then collects the server result into items or an
 * error. onItemLoadingChange edits song flags inside the current items. State changes go through
 * copy inside updateAndGet, and observers read uiStateFlow.
 */
package today

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.data.song.SongUseCases
import app.model2.TodayContainer
import app.repository.DownloadRepository
import repositories.HomeRepository
import app.repository.SongRepository

import com.valnodex.data.remote.Resource
import com.valnodex.utils.AppPreference

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch

class TodayViewModel(
    appPreference: AppPreference,
    songRepository: SongRepository,
    downloadRepository: DownloadRepository,
    @JvmField val homeRepository: HomeRepository,
    val songUseCases: SongUseCases,
) : ViewModel() {

    private var initialized = false
    /** Set by the screen while a tapped song is loading (SongPlaybackCallbacks). */
    @JvmField var someSongLoading = false
    val uiState = MutableStateFlow(TodayState())
    val uiStateFlow = uiState.asStateFlow()
    /**
     * Time of the last country switch (RetryClickListener), to ignore repeated taps.
     */
    @JvmField var lastFetchTime = 0L

    /**
     * Country read from preferences; it is the key passed to both the cached and the server home
     * loads.
     */
    @JvmField var sessionToken = appPreference.getCountry()

    fun fetchDataFromServer(forceRefresh: Boolean) {
        // Runs only when forced or when nothing is loaded yet; for example, forceRefresh = false
        // with items already set does nothing.
        if ((forceRefresh || uiState.value.items == null)) {
            if (uiState.value.items == null) {
                val country = sessionToken
                // Show the cached home of the current country while the server is queried
                viewModelScope.launch {
                    // Read while the server request below runs in its own coroutine;
                    // isShowingCache records that cached items are on screen.
                    val cachedHome = homeRepository.loadCachedHome(country)
                    if (cachedHome != null) {
                        uiState.updateAndGet {
                            it.copy(items = cachedHome, isShowingCache = true)
                        }
                    }
                }
            }

            viewModelScope.launch {
                homeRepository.fetchHome(sessionToken).collect { result ->
                    when (result) {
                        is Resource.Error -> {
                            // failed is set only when no cache is showing. With cached items
                            // displayed, an error only carries its message to the observer.
                            uiState.updateAndGet {
                                it.copy(
                                    isNewTypeLoading = false,
                                    failed = !it.isShowingCache,
                                    message = result.message,
                                    messageId = result.msgId,
                                )
                            }
                        }

                        is Resource.Success -> {
                            // result.data is asserted non-null; each song section gets download
                            // info, is mutated in place and is stored back at the same index.
                            val items = result.data!!.items.toMutableList()
                            for ((i, item) in items.withIndex()) {
                                if (item.type == "song") {
                                    item.songs = songUseCases.setSongDownloadInfo(item.songs!!, fromStaticCollection = false)
                                    items[i] = item
                                }
                            }

                            // itemsHandled = false lets the observer rebind the adapter, and
                            // isShowingCache = false lets a later error set failed again.
                            uiState.updateAndGet {
                                it.copy(
                                    isNewTypeLoading = false,
                                    items = TodayContainer.copyWithItems(result.data, items),
                                    itemsHandled = false,
                                    isShowingCache = false,
                                )
                            }
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    fun onItemLoadingChange(songId: String, isLoading: Boolean) {
        // Runs on the IO dispatcher and edits song objects inside the current items. uiState is
        // not reassigned, so collectors get no emission and see the flag only when they next read
        // these objects.
        viewModelScope.launch(Dispatchers.IO) {
            uiState.value.items?.let { typeItemList ->
                val items = typeItemList.items.toMutableList()
                for (item in items) {
                    // Each item's songs becomes a mutable copy holding the same song objects; a
                    // null songs stays null.
                    item.songs = item.songs?.toMutableList()?.apply {
                        for ((i, song) in this.withIndex()) {
                            if (song.songId == songId) {
                                song.isLoading = isLoading
                                this[i] = song
                            }
                        }
                    }
                }
            }
        }
    }
}
