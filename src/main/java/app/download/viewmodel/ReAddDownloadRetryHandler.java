/*
 * Reacts to an error from the downloader's retry of one download, as passed in by
 * DownloadActionHandler: a throwable carried by the error is printed, and an error named
 * REQUEST_DOES_NOT_EXIST starts the view model's deleteDownload for the saved download on the IO
 * dispatcher within viewModelScope. Other errors leave the stored record untouched.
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

public final class ReAddDownloadRetryHandler implements Func<Error> {
   public final DownloadFragment fragment;
   public final DownloadList download;

   public ReAddDownloadRetryHandler(DownloadFragment fragment, DownloadList download) {
      this.fragment = fragment;
      this.download = download;
   }

   @Override
   public final void call(Error value) {
      Error err = value;
      Intrinsics.checkNotNullParameter(err, "err");
      // The error may carry no throwable, hence the null check before printing.
      Throwable cause = err.getThrowable();
      if (cause != null) {
         cause.printStackTrace();
      }

      if (Intrinsics.areEqual(err.name(), "REQUEST_DOES_NOT_EXIST")) {
         DownloadsViewModel viewModel = this.fragment.getViewModel();
         DownloadList download = this.download;
         Intrinsics.checkNotNullParameter(download, "download");
         CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(viewModel);
         CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
         // The launch returns at once; the delete completes later on an IO thread, or is cancelled
         // with the view model.
         BuildersKt.launch(viewModelScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, cont) -> DeleteDownloadCoroutineKt.deleteDownload(viewModel, download, cont));
      }

   }
}
