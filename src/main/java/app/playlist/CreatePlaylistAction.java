/*
 * Takes the title from the create-playlist dialog and starts creating the playlist in the
 * background, returning Unit without waiting for the work.
 */
package app.playlist;

import androidx.lifecycle.ViewModelKt;

import app.media2.CoroutineErrors;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class CreatePlaylistAction implements Function1 {
    public final MyPlaylistsFragment fragment;

    public CreatePlaylistAction(MyPlaylistsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any non-String argument throws ClassCastException.
        String playlistTitle = (String) obj;
        MyPlaylistsViewModel viewModel = this.fragment.getViewModel();
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(viewModel);
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // Runs in viewModelScope on the IO dispatcher with CoroutineErrors.handler, so it outlives
        // the dialog and fragment and is cancelled only when the view model is cleared.
        BuildersKt.launch(viewModelScope, Dispatchers.getIO().plus(CoroutineErrors.handler), CoroutineStart.DEFAULT, new CreatePlaylistBlock(viewModel, playlistTitle, null));
        return Unit.INSTANCE;
    }
}
