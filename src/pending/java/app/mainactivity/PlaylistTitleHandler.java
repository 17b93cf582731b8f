/*
 * Receives a playlist title and starts creating a user playlist with it. The title is null-checked
 * first. Then the main view model's scope, the IO dispatcher combined with
 * CoroutineErrors.handler, and a CreateUserPlaylistContinuation for that title are passed to
 * ja.a_2.f.
 */
package app.mainactivity;

import androidx.lifecycle.ViewModelKt;

import app.media2.CoroutineErrors;
import com.valnodex.ui.views.activity_main.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class PlaylistTitleHandler implements Function1 {
    public final MainActivity activity;

    public PlaylistTitleHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        String title = (String) obj;
        MainActivity activity = this.activity;
        int flags = MainActivity.NO_FLAGS;
        // A null title throws here, before any work is started.
        Intrinsics.checkNotNullParameter(title, "playlistTitle");
        MainViewModel mainViewModel = activity.getMainViewModel();

        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(mainViewModel);
        ja.a_2.f(viewModelScope, Dispatchers.getIO().plus(CoroutineErrors.handler), new CreateUserPlaylistContinuation(null, mainViewModel, title), 2);
        return Unit.INSTANCE;
    }
}
