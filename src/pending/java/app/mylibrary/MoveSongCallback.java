package app.mylibrary;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import xk.y0_2;

/**
 * Receives the new location and title after a move and starts a job to record them for the song.
 */
public final class MoveSongCallback implements Function2 {

    public final MyLibraryViewModel viewModel;

    public final String songId;

    public MoveSongCallback(MyLibraryViewModel myLibraryViewModel, String songId) {
        this.viewModel = myLibraryViewModel;
        this.songId = songId;
    }

    @Override
    public final Object invoke(Object uri, Object title) {
        String newUri = (String) uri;
        String newTitle = (String) title;
        // Either value null means nothing is updated; the callback still returns normally.
        if (newUri != null && newTitle != null) {
            MyLibraryViewModel myLibraryViewModel = this.viewModel;
            CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(myLibraryViewModel);
            fl.c_2 dispatcher = y0_2.a;
            // Job runs in the view model scope, so it is cancelled when the view model is cleared.
            ja.a_2.f(viewModelScope, fl.b_2.k, new UpdatePathAfterMoveJob(null, this.songId, newUri, newTitle, myLibraryViewModel), 2);
        }
        return Unit.INSTANCE;
    }
}
