/*
 * Handles an error the downloader reports while resuming one download: any attached throwable is
 * printed, and an error named REQUEST_DOES_NOT_EXIST launches the view model's deleteDownload for
 * that download on the IO dispatcher. DownloadActionHandler passes it as the error callback of
 * resume.
 */
package app.download.viewmodel;

import androidx.lifecycle.ViewModelKt;

import com.valnodex.data.local.models.DownloadList;
import com.valnodex.ui.views.download.DownloadFragment;

import com.tonyodev.fetch2core.Func;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import com.tonyodev.fetch2.Error;
import kotlin.jvm.internal.Intrinsics;

public final class ReAddDownloadHandler implements Func<Error> {
   public final DownloadFragment fragment;
   public final DownloadList download;

   public ReAddDownloadHandler(DownloadFragment fragment, DownloadList download) {
      this.fragment = fragment;
      this.download = download;
   }

   @Override
   public final void call(Error value) {
      Error err = value;
      Intrinsics.checkNotNullParameter(err, "err");
      Throwable cause = err.getThrowable();
      if (cause != null) {
         cause.printStackTrace();
      }

      // The match is on the enum constant's name, so any other error only has its stack trace
      // printed and the stored record is kept.
      if (Intrinsics.areEqual(err.name(), "REQUEST_DOES_NOT_EXIST")) {
         DownloadsViewModel viewModel = this.fragment.getViewModel();
         DownloadList download = this.download;
         Intrinsics.checkNotNullParameter(download, "download");
         CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(viewModel);
         CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
         // Runs in viewModelScope, so the delete is cancelled if the view model is cleared before
         // it finishes.
         BuildersKt.launch(viewModelScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, cont) -> DeleteDownloadCoroutineKt.deleteDownload(viewModel, download, cont));
      }

   }
}
