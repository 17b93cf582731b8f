package app.mainactivity;

import androidx.lifecycle.ViewModelKt;

import java.util.ArrayList;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Moves storing the collected artwork off the main thread onto IO in the view model scope.
 */
public final class ArtworkUpdateTask implements Runnable {
    public final MainViewModel viewModel;
    public final ArrayList songs;

    public ArtworkUpdateTask(MainViewModel viewModel, ArrayList songs) {
        this.viewModel = viewModel;
        this.songs = songs;
    }

    @Override
    public final void run() {
        MainViewModel vm = this.viewModel;
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(vm);
        ArrayList s = this.songs;
        BuildersKt.launch(viewModelScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new ArtworkStoreTask(vm, s, null));
    }
}
