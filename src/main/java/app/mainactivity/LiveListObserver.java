/*
 * Fetch callback that takes a delivered list and starts SyncDownloadsCoroutine for it on the IO
 * dispatcher in the ViewModel's scope. Each delivery starts its own coroutine, so two deliveries
 * close together can sync at the same time.
 */
package app.mainactivity;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.BuildersKt;
import com.tonyodev.fetch2core.Func;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;

import java.util.List;
import kotlinx.coroutines.CoroutineStart;

public final class LiveListObserver implements Func {
    public final MainViewModel viewModel;

    public LiveListObserver(MainViewModel mainViewModel) {
        this.viewModel = mainViewModel;
    }

    @Override
    public final void call(Object obj) {
        // The value is cast to List without checking its elements.
        List list = (List) obj;
        MainViewModel mainViewModel = this.viewModel;
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(mainViewModel);
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // Launching in viewModelScope cancels the sync if the ViewModel is cleared, and the IO
        // dispatcher keeps the work off the calling thread.
        BuildersKt.launch(viewModelScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> new SyncDownloadsCoroutine(mainViewModel, list).invokeSuspend(continuation));
    }
}
