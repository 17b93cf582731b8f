package app.download.viewmodel;

import androidx.lifecycle.ViewModelKt;

import com.valnodex.data.local.models.DownloadList;
import com.valnodex.ui.views.download.DownloadFragment;

import callbacks.MyLibraryEvent;
import coroutines.AppDispatchers;
import coroutines.CoroutineScope;
import downloader.DownloadError;
import intrinsics.Intrinsics;
import launch.CoroutineLaunchers;
import scheduling.DefaultScheduler;
import scheduling.IoScheduler;

/**
 * Error callback for retry with the same handling as ReAddDownloadHandler: a missing request
 * deletes the stored download.
 */
public final class ReAddDownloadRetryHandler implements MyLibraryEvent {
   public final DownloadFragment fragment;
   public final DownloadList download;

   public ReAddDownloadRetryHandler(DownloadFragment fragment, DownloadList download) {
      this.fragment = fragment;
      this.download = download;
   }

   @Override
   public final void accept(Object value) {
      DownloadError err = (DownloadError)value;
      Intrinsics.checkNotNullParameter(err, "err");
      Throwable cause = err.throwable;
      if (cause != null) {
         cause.printStackTrace();
      }

      // Compares the constant name; every other error only has its cause printed.
      if (Intrinsics.areEqual(err.name(), "REQUEST_DOES_NOT_EXIST")) {
         DownloadsViewModel viewModel = this.fragment.getViewModel();
         DownloadList download = this.download;
         Intrinsics.checkNotNullParameter(download, "download");
         CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(viewModel);
         DefaultScheduler defaultDispatcher = AppDispatchers.DEFAULT;
         CoroutineLaunchers.launch(viewModelScope, IoScheduler.INSTANCE, new DeleteDownloadCoroutine(viewModel, download, null), 2);
      }

   }
}
