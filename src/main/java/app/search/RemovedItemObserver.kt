/*
 * Removes each result the view model reports from the search adapter, rebuilds the adapter's song
 * list from the remaining Song entries, and notifies one row removed.
 */
package app.search

import com.valnodex.data.local.models.song.Song
import com.valnodex.ui.views.base_fragments.search.SearchFragment

suspend fun SearchFragment.observeRemovedItems() {
    searchViewModel.results.collect { res ->
        searchAdapter?.let { adapter ->
            val items = adapter.items
            // The index is taken before removal so that the notification points at the row's old
            // place.
            val position = items.indexOf(res)
            items.remove(res)
            adapter.songs = (items.filterIsInstance<Song>()).toMutableList()
            adapter.notifyItemRangeRemoved(position, 1)
        }
    }
}
