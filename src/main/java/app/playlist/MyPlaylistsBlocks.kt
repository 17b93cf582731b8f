package app.playlist

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// The coroutine blocks MyPlaylistsFragment and CreatePlaylistAction launch (missing in the tree,
// written from their callers: each starts the observer or task of its place).

/** onCreate: checks the server for playlist changes on every resume. */
class OnCreateBlock(val fragment: MyPlaylistsFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored. The work runs in the scope that launched the block and ends
     * when that scope is cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope) = LifecycleResumeRegistrar(fragment).registerLifecycleOnResume()
}

/** The view's scope: draws the screen's state (messages, loading, empty, search). */
class ViewLifecycleBlock(val fragment: MyPlaylistsFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * This runs for the view's lifetime, so it stops with the view's scope, not the fragment's.
     */
    override suspend fun invoke(scope: CoroutineScope) = PlaylistStateObserver(fragment).observeState()
}

/** The fragment's scope: lists the stored playlists as they change. */
class LifecycleBlock(val fragment: MyPlaylistsFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = UserPlaylistsObserver(fragment).observeUserPlaylists()
}

/** The new-playlist dialog's title: creates the playlist on the server and stores it. */
class CreatePlaylistBlock(val viewModel: MyPlaylistsViewModel, val playlistTitle: String, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * The title is passed on as given; nothing here checks it for being empty or duplicate.
     */
    override suspend fun invoke(scope: CoroutineScope) = CreateUserPlaylistTask(viewModel, playlistTitle).createUserPlaylist()
}
