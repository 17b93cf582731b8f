package ui.library.artists

import android.view.View
import app.ui.binding.FragmentLibraryArtistsBinding

/** The artists page under the name its Kotlin jobs use. */
typealias LibraryArtistsFragment = UserArtistsFragment

/** The artists list: hidden when the collection is empty, shown again with search results. */
val FragmentLibraryArtistsBinding.errorRoot: View get() = userArtistsRecyclerView

/** The no-artists text, hidden while the first load runs. */
val FragmentLibraryArtistsBinding.shimmerRoot: View get() = noArtistText

/** True while a search shows its results; the library flow then leaves the list alone. */
var UserArtistsViewModel.isRefreshing: Boolean
    get() = isSearchMode
    set(value) { isSearchMode = value }

/**
 * Lets Kotlin call the static Java showInitialState as a member, with this fragment as its
 * argument.
 */
fun UserArtistsFragment.showInitialState() = UserArtistsFragment.showInitialState(this)
