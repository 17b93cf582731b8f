/*
 * Keeps the screen state for the user's saved artists: a database flow re-sorted by stored
 * preferences, a sync routine that matches local rows to the remote list, and a keyword search.
 * Sorting reads both sort preferences on every call, so a changed preference applies on the next
 * emission or search result. Sync deletes extra ids, fetches missing artists in chunks, saves the
 * new timestamp only once local data is complete, then calls checkIfEmpty. Sync, search callbacks
 * and checkIfEmpty all write the shared uiState.
 */
package ui.library.artists

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.lyrics.FilterDialogFragment.FilterOrder
import app.lyrics.FilterDialogFragment.FilterType
import app.media2.CoroutineErrors
import app.media2.NetworkHelper
import app.repository.ArtistRepository
import app.util.Failure
import app.util.Success
import artist.ArtistUseCases
import com.valnodex.data.local.AppDatabase
import com.valnodex.data.local.models.artist.Artist
import com.valnodex.data.remote.requests.MultipleIDsRequest
import com.valnodex.utils.AppPreference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.repository.userUpdatedArtist
import preferences.preferenceMatches
import java.util.Collections

class UserArtistsViewModel(
    val artistRepository: ArtistRepository,
    val appPreference: AppPreference,
    val appDatabase: AppDatabase,
    val networkHelper: NetworkHelper,
    private val artistUseCases: ArtistUseCases,
) : ViewModel() {

    var isSearchMode = false
    var isSortChanged = false

    /**
     * Mutable state written by sync, search callbacks and checkIfEmpty; uiStateFlow exposes the
     * same value read-only.
     */
    val uiState = MutableStateFlow(UserArtistState())
    val uiStateFlow = uiState.asStateFlow()

    var isFirstLoad = true

    /**
     * Each list the DAO emits is passed to sortTheList, so the database is not queried again here;
     * flowOn moves the query and sorting onto the IO dispatcher.
     */
    val userArtistsFlow =
        appDatabase.artistDao().getUserArtistsFlow().map {
            sortTheList(it)
        }.flowOn(
            Dispatchers.IO
        )

    /**
     * Picks the first FilterOrder entry that preferenceMatches accepts for this key, fallback and
     * entry value; first throws NoSuchElementException if no entry is accepted.
     */
    fun getSortOrder(): FilterOrder {
        return FilterOrder.entries.first {
            appPreference.prefs.preferenceMatches(
                "user_artist_sort_order",
                "desc",
                it.value
            )
        }
    }

    /**
     * Same lookup as getSortOrder, over FilterType with its own key and fallback.
     */
    fun getSortType(): FilterType {
        return FilterType.entries.first {
            appPreference.prefs.preferenceMatches(
                "user_artist_sort_type",
                "recently_added", //recently added
                it.value
            )
        }
    }

    /**
     * The timestamp is saved only on the branches where local data matches the remote list, so an
     * empty remote list or a failed fetch leaves it unchanged.
     */
    suspend fun syncUserArtists(newUpdatedAt: String) {
        when (val result = artistRepository.userUpdatedArtist()) {
            is Success -> {
                val userArtists = result.value
                if (userArtists.isEmpty()) {
                    checkIfEmpty()
                } else {
                    // Extra ids are removed before missing ids are computed, so both steps compare
                    // against the same remote list.
                    artistUseCases.deleteExtraArtistIds(userArtists)
                    val missingArtistIds = artistUseCases.findMissingArtistIds(
                        userArtists
                    )
                    if (missingArtistIds.isNotEmpty()) {
                        updateArtistsInChunks(newUpdatedAt, missingArtistIds)
                    } else {
                        appPreference.setUserArtistUpdatedAt(newUpdatedAt)
                        checkIfEmpty()
                    }
                }
            }
            is Failure -> {
                // A failed fetch only clears searchResult; the artist list and loading flag stay
                // as they were.
                uiState.update {
                    it.copy(
                        searchResult = null
                    )
                }
            }
        }
    }

    private suspend fun updateArtistsInChunks(
        newUpdatedAt: String,
        missingArtistIds: List<String>
    ) {
        // Every chunk is still requested after a failure, but a single failed chunk keeps the
        // timestamp unsaved. For example, 250 ids give chunks of 100, 100 and 50.
        var hasError = false
        // Missing artists are requested in batches of 100 ids
        missingArtistIds.chunked(100).forEach { artistIds ->
            if (artistRepository.artistRequestByIds(
                    MultipleIDsRequest(artistIds)
                ) is Failure
            ) {
                hasError = true
                uiState.update {
                    it.copy(
                        searchResult = null
                    )
                }
            }
        }
        if (!hasError) {
            appPreference.setUserArtistUpdatedAt(newUpdatedAt)
            checkIfEmpty()
        }
    }

    fun searchArtists(keyword: String) {
        // Runs on the Default dispatcher with the shared error handler; each callback below writes
        // one stage of the search into uiState.
        viewModelScope.launch(Dispatchers.Default + CoroutineErrors.handler) {
            searchArtistsCoroutine(
                keyword = keyword,
                networkHelper = networkHelper,
                artistRepository = artistRepository,
                coroutineContext = coroutineContext,
                onIdle = {
                    uiState.value = uiState.value.copy(
                        isLoading = false,
                        searchResult = it
                    )
                },
                onLoading = {
                    uiState.value = uiState.value.copy(
                        isLoading = true,
                        searchResult = null
                    )
                },
                onError = {
                    uiState.value = uiState.value.copy(
                        isLoading = false,
                        error = it
                    )
                },
                onSuccess = {
                    uiState.value = uiState.value.copy(
                        isLoading = false,
                        artists = sortTheList(it),
                        error = null
                    )
                }
            )
        }
    }

    /**
     * A null list is loaded from the database on the IO dispatcher. Results go into a new
     * ArrayList, so the caller's list is never reordered.
     */
    suspend fun sortTheList(list: List<Artist>?): List<Artist> {
        val artists = list ?: withContext(Dispatchers.IO) {
            appDatabase.artistDao().getUserArtistsList()
        }
        val artistsList = ArrayList<Artist>()
        artistsList.addAll(artists)
        when (getSortType()) {
            // Keeps the order the DAO returned.
            FilterType.RecentlyAdded -> {
            }
            FilterType.Alphabetically -> {
                if (artistsList.size > 1)
                    Collections.sort(artistsList, compareBy<Artist> { artist -> artist.name })
            }
        }
        // Reversal runs after either sort type. For example, names B, A, C sorted alphabetically
        // give A, B, C, and descending order gives C, B, A.
        if (getSortOrder() == FilterOrder.Descending)
            Collections.reverse(artistsList)
        return artistsList
    }

    suspend fun checkIfEmpty() {
        // State changes only when no user artists are stored; a non-zero count leaves uiState
        // untouched.
        if (appDatabase.artistDao().getUserArtistsCount() == 0) {
            uiState.update {
                it.copy(
                    isLoading = false,
                    artists = null
                )
            }
        }
    }

    // Read and set by the artists page (Java field access); a synced list skips the
    // shimmer when the view is recreated.
    @JvmField
    var isUserArtistsSynced = false
}
