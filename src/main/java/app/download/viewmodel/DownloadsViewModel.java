/*
 * Holds the download repository and a LiveData of the download list wrapped in a state holder, and
 * starts loading that list when asked.
 */
package app.download.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.valnodex.data.local.models.DownloadList;

import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;
import app.repository.DownloadRepository;
import app.livedata.AuthStateHolder;

public final class DownloadsViewModel extends ViewModel {
   /**
    * Observers get the list inside AuthStateHolder; the LiveData starts with no value.
    */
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
      CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
      // The load runs on the IO dispatcher inside viewModelScope, so it may finish after this
      // returns and is cancelled if the view model is cleared; each call starts a separate load.
      BuildersKt.launch(viewModelScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, cont) -> LoadDownloadListCoroutineKt.loadDownloadList(this, cont));
   }
}
