/*
 * Receives the result of a song move as a new URI and a title. When both are present, it launches
 * a background job that stores them against the song id.
 */
package app.mylibrary;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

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
        // A null URI or title is ignored, so a move that reports no result leaves the song's
        // record unchanged.
        if (newUri != null && newTitle != null) {
            MyLibraryViewModel myLibraryViewModel = this.viewModel;
            CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(myLibraryViewModel);
            CoroutineDispatcher dispatcher = Dispatchers.getDefault();
            // The job runs on the IO dispatcher in viewModelScope and is cancelled if the view
            // model is cleared. invoke returns without waiting for it.
            BuildersKt.launch(viewModelScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new UpdatePathAfterMoveJob(myLibraryViewModel, this.songId, newUri, newTitle, null));
        }
        return Unit.INSTANCE;
    }
}
