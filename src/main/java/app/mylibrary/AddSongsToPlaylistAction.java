/*
 * Adds one song to a playlist, given the playlist id. invoke wraps the stored song in a
 * one-element list and launches a background job on the activity's view model to do the insertion.
 * It returns Unit at once, before that job finishes.
 */
package app.mylibrary;

import androidx.lifecycle.ViewModelKt;

import com.valnodex.data.local.models.song.Song;
import com.valnodex.ui.views.my_library.MyLibraryActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class AddSongsToPlaylistAction implements Function1 {

    public final MyLibraryActivity activity;

    public final Song song;

    public AddSongsToPlaylistAction(MyLibraryActivity myLibraryActivity, Song song) {
        this.activity = myLibraryActivity;
        this.song = song;
    }

    @Override
    public final Object invoke(Object obj) {
        String playlistId = (String) obj;
        int defaultInt = MyLibraryActivity.DEFAULT_INT;
        MyLibraryViewModel viewModel = this.activity.getViewModel();
        List songs = CollectionsKt.listOf(this.song);
        // The id is checked only after the cast, so a null id throws here and no job is launched.
        Intrinsics.checkNotNullParameter(playlistId, "playlistId");
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(viewModel);
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // The job runs on the IO dispatcher inside viewModelScope, so it is cancelled if the view
        // model is cleared first.
        BuildersKt.launch(viewModelScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, cont) -> AddSongsToPlaylistJobKt.addSongsToPlaylistJob(viewModel, playlistId, songs, cont));
        return Unit.INSTANCE;
    }
}
