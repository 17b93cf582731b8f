package app.download.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.valnodex.data.local.models.DownloadList;

import java.util.List;

import coroutines.AppDispatchers;
import coroutines.CoroutineScope;
import intrinsics.Intrinsics;
import launch.CoroutineLaunchers;
import app.repository.DownloadRepository;
import scheduling.DefaultScheduler;
import scheduling.IoScheduler;
import state.AuthStateHolder;

/**
 * Holds the download list state; loading runs inside the view model scope and stops when the view
 * model is cleared.
 */
public final class DownloadsViewModel extends ViewModel {
   public final MutableLiveData<AuthStateHolder<List<DownloadList>>> _downloads;
   public final DownloadRepository downloadRepository;

   public DownloadsViewModel(DownloadRepository downloadRepository) {
      super();
      Intrinsics.checkNotNullParameter(downloadRepository, "downloadRepository");
      this.downloadRepository = downloadRepository;
      this._downloads = new MutableLiveData<>();
   }

   public final void loadDownloads() {
      CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this);
      DefaultScheduler defaultDispatcher = AppDispatchers.DEFAULT;
      // Loading runs on the IO dispatcher; the result is expected to land in _downloads through
      // LoadDownloadListCoroutine.
      CoroutineLaunchers.launch(viewModelScope, IoScheduler.INSTANCE, new LoadDownloadListCoroutine(this, null), 2);
   }
}
