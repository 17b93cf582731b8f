/*
 * Runnable that ArtworkLoadTask posts to the main looper. It passes the view model's scope, the IO
 * dispatcher and an ArtworkStoreTask for the collected artwork list to ja.a_2.f, so the list
 * reaches the store step as it was built.
 */
package app.mainactivity;

import androidx.lifecycle.ViewModelKt;

import java.util.ArrayList;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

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
        ja.a_2.f(viewModelScope, Dispatchers.getIO(), new ArtworkStoreTask(vm, s, null), 2);
    }
}
