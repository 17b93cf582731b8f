/*
 * Deletes a search-history entry and mirrors the outcome in searchState. The id comes from a
 * Playlist, Album or Artist, and the repository delete flow runs on the IO dispatcher.
 * DeleteHistoryItemEmitter maps its results onto the state. On success a given item is removed
 * from the shown searchResult and re-emitted on resultFlow, while a null item empties the whole
 * list.
 */
package app.search

import android.os.Parcelable
import com.valnodex.R
import com.valnodex.data.local.models.album.Album
import com.valnodex.data.local.models.artist.Artist
import com.valnodex.data.local.models.playlist.Playlist
import com.valnodex.data.remote.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.getAndUpdate

suspend fun SearchViewModel.deleteItemFromHistory(parcelable: Parcelable?){
    // Any other type, and null, yield an empty id.
    val id = when(parcelable){
        is Playlist -> parcelable.playlistId
        is Album -> parcelable.albumId
        is Artist -> parcelable.artistId
        else -> ""
    }

    // An empty id from a non-null item means an unsupported type, so only a message is set. A null
    // item still goes on to the delete call with the empty id.
    if (id.isEmpty() && parcelable != null) {
        searchState.getAndUpdate { it.copy(messageId = R.string.unable_to_delete_item) }
        return
    }

    deleteHistoryItemCoroutine(id, homeRepository)
        .flowOn(Dispatchers.IO)
        .collect(DeleteHistoryItemEmitter(this, parcelable))

}

class DeleteHistoryItemEmitter(private val viewModel: SearchViewModel, private val item: Parcelable?) :
    FlowCollector<Resource<*>> {
    override suspend fun emit(value: Resource<*>) {
        when (value) {
            is Resource.Loading -> viewModel.searchState.getAndUpdate { state -> state.copy(isLoading = true) }
            is Resource.Error -> {
                viewModel.searchState.getAndUpdate { state ->
                    state.copy(
                        isLoading = false,
                        messageId = value.msgId,
                        message = value.message,
                        failed = true
                    )
                }
            }
            is Resource.Success -> {
                if (item != null) {
                    // Drop the deleted entry from the shown history, then announce it
                    val items = ArrayList(viewModel.searchStateFlow.value.searchResult)
                    // remove drops only the first element equal to item, so a duplicate entry
                    // would stay listed.
                    items.remove(item)
                    viewModel.searchState.getAndUpdate { state -> state.copy(isLoading = false, searchResult = items) }
                    viewModel.resultFlow.emit(item)
                }else{
                    // With no item given, the whole shown history is cleared.
                    viewModel.searchState.getAndUpdate { state -> state.copy(isLoading = false, searchResult = emptyList<Parcelable>()) }
                }
            }
        }
    }
}
