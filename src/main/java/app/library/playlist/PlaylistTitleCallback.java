/*
 * Takes the title entered in the create-playlist dialog and launches CreatePlaylistContinuation
 * for it in the playlists view model's scope. The work runs on the IO dispatcher, with
 * CoroutineErrors.handler added to the coroutine context.
 */
package app.library.playlist;

import androidx.lifecycle.ViewModelKt;

import app.media2.CoroutineErrors;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class PlaylistTitleCallback implements Function1 {
    public final UserPlaylistsFragment fragment;

    public PlaylistTitleCallback(UserPlaylistsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        String playlistTitle = (String) obj;
        Intrinsics.checkNotNullParameter(playlistTitle, "playlistTitle");
        UserPlaylistsViewModel viewModel = this.fragment.getViewModel();
        viewModel.getClass();
        // Because of viewModelScope, the create outlives the dialog and the fragment's view, and
        // it is cancelled only when the view model is cleared.
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(viewModel);
        BuildersKt.launch(viewModelScope, Dispatchers.getIO().plus(CoroutineErrors.handler), CoroutineStart.DEFAULT, new CreatePlaylistContinuation(null, playlistTitle, viewModel));
        return Unit.INSTANCE;
    }
}
