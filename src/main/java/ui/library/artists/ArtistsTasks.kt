package ui.library.artists

import app.lyrics.FilterDialogFragment.FilterOrder
import app.lyrics.FilterDialogFragment.FilterType
import app.media2.NetworkHelper
import app.repository.ArtistRepository
import app.repository.userArtistRequestByIds
import app.repository.userUpdatedArtist
import com.valnodex.data.local.models.artist.Artist
import com.valnodex.data.remote.requests.MultipleIDsRequest
import com.valnodex.utils.AppPreference
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/** The coroutine bodies the Java listeners of the artists page launch. */
class LoadUserArtistsAction(private val viewModel: UserArtistsViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * The body is the view model's checkUpdatedAndLoadData, run in the scope the listener
     * launches.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.checkUpdatedAndLoadData()
}

class ObserveArtistsAction(private val fragment: UserArtistsFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * The body is fragment.observeUserArtists, in the launching scope.
     */
    override suspend fun invoke(scope: CoroutineScope) = fragment.observeUserArtists()
}

class ObserveStatusAction(private val fragment: UserArtistsFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * The body is fragment.observeUserArtistsState, in the launching scope.
     */
    override suspend fun invoke(scope: CoroutineScope) = fragment.observeUserArtistsState()
}

class ApplySortAction(
    private val viewModel: UserArtistsViewModel,
    private val type: FilterType,
    private val order: FilterOrder,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Type and order reach the view model together in one call.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.saveSortAndOrderType(type, order)
}

/**
 * The Kotlin copy the view model calls on the Java state: a copy is a new state for the
 * collectors, so its artists are not yet handled; an error marks the collection as not updated.
 */
fun UserArtistState.copy(
    isLoading: Boolean = this.isLoading,
    artists: List<Artist>? = this.artists,
    searchResult: List<Artist>? = this.searchResult,
    isItemsHandled: Boolean = false,
    error: Any? = null,
): UserArtistState = UserArtistState(
    if (error != null) true else failedToUpdateCollection, collectionEmpty, artists, searchResult, isLoading, isItemsHandled
)

/**
 * Written under "user_artist_updated_at" with apply. A later read in this process sees the new
 * value at once, while the disk write finishes in the background.
 */
fun AppPreference.setUserArtistUpdatedAt(updatedAt: String) =
    prefs.edit().putString("user_artist_updated_at", updatedAt).apply()

/**
 * The same as isConnected(), under the name the artists code uses.
 */
fun NetworkHelper.isNetworkAvailable(): Boolean = isConnected()

/**
 * Delegates to userArtistRequestByIds with the request unchanged.
 */
suspend fun ArtistRepository.artistRequestByIds(request: MultipleIDsRequest) = userArtistRequestByIds(request)

/**
 * The artists page searches the user's own artists (searchInList): an empty keyword shows the
 * whole list again; the state updates are searchInList's.
 */
internal suspend fun UserArtistsViewModel.searchArtistsCoroutine(
    keyword: String,
    networkHelper: NetworkHelper,
    artistRepository: ArtistRepository,
    coroutineContext: CoroutineContext,
    onIdle: (List<Artist>?) -> Unit,
    onLoading: () -> Unit,
    onError: (Any?) -> Unit,
    onSuccess: suspend (List<Artist>) -> Unit,
) = searchInList(keyword)
