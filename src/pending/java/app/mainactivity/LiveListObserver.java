package app.mainactivity;

import androidx.lifecycle.ViewModelKt;

import fl.CoroutineContext;
import fl.DispatcherContext;
import ja.CoroutineLaunchers;
import ni.ValueObserver;
import xk.AppDispatchers;
import xk.CoroutineScope;

import java.util.List;

/**
 * Observer that starts an IO coroutine to sync downloads with every new list value.
 */
public final class LiveListObserver implements ValueObserver {
    public final MainViewModel viewModel;

    public LiveListObserver(MainViewModel mainViewModel) {
        this.viewModel = mainViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        List list = (List) obj;
        MainViewModel mainViewModel = this.viewModel;
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(mainViewModel);
        CoroutineContext dispatcher = AppDispatchers.DEFAULT;
        // Every change starts its own coroutine; earlier runs are not cancelled.
        CoroutineLaunchers.launch(viewModelScope, DispatcherContext.IO, new SyncDownloadsCoroutine(null, mainViewModel, list), 2);
    }
}
