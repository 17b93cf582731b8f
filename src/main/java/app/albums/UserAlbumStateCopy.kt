package app.albums

import android.view.View
import app.ui.binding.LibraryAlbumsBinding
import com.valnodex.data.local.models.album.Album

/**
 * The Kotlin copy the screen's jobs call on the Java state: a copy is a new state for the
 * collectors, so its albums are not yet handled; the collection flags carry over.
 */
fun UserAlbumState.copy(
    isLoading: Boolean = this.isLoading,
    albums: List<Album>? = this.albums,
    searchResult: List<Album>? = this.searchResult,
    collectionEmpty: Boolean? = this.collectionEmpty,
): UserAlbumState = UserAlbumState(failedToUpdateCollection, collectionEmpty, albums, searchResult, isLoading, false)

/** The albums layout's loading shimmer and its error (no connection) layout. */
val LibraryAlbumsBinding.loadingHolder: View get() = shimmerLayout
/**
 * Callers show and hide this view by the errorHolder name. It is the same view as
 * noInternetConnection.
 */
val LibraryAlbumsBinding.errorHolder: View get() = noInternetConnection
