package app.download.viewmodel;

import androidx.lifecycle.ViewModelKt;

import com.valnodex.ui.views.download.DownloadFragment;

import java.io.IOException;
import java.util.ArrayList;

import download.DownloadAdapter;
import collections.EmptyList;
import coroutines.AppDispatchers;
import coroutines.CoroutineScope;
import functions.Function0;
import http2.ErrorCode;
import http2.PeerConnection;
import intrinsics.Intrinsics;
import launch.CoroutineLaunchers;
import lang.Unit;
import scheduling.DefaultScheduler;
import scheduling.IoScheduler;

/**
 * One class for several no-argument tasks; index picks the branch and target is cast to that
 * branch's type.
 */
public final class DownloadsInitTask implements Function0 {
   public final int index;
   public final Object target;

   public DownloadsInitTask(Object target, int index) {
      this.index = index;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      int index = this.index;
      Object target = this.target;
      // index selects which of the tasks sharing this class runs
      switch (index) {
         case 0: {
            DownloadFragment fragment = (DownloadFragment)target;
            DownloadAdapter adapter = fragment.downloadsAdapter;
            if (adapter == null) {
               Intrinsics.throwUninitializedPropertyAccessException("downloadsAdapter");
               throw null;
            }

            ArrayList items = adapter.items;
            // Empties the visible list first so the screen clears at once, before the downloader
            // and the stored records are deleted.
            if (!items.isEmpty()) {
               items.clear();
            }

            items.addAll(EmptyList.INSTANCE);
            adapter.refresh();
            fragment.getDownloader().deleteAll();
            DownloadsViewModel viewModel = fragment.getViewModel();
            CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(viewModel);
            DefaultScheduler defaultDispatcher = AppDispatchers.DEFAULT;
            // Stored records are deleted on the IO dispatcher inside the view model scope, so the
            // work stops if the view model is cleared.
            CoroutineLaunchers.launch(viewModelScope, IoScheduler.INSTANCE, new DeleteAllDownloadsCoroutine(viewModel, null), 2);
            return Unit.INSTANCE;
         }
         default: {
            // Every index other than 0 treats target as a PeerConnection; a wrong type throws
            // ClassCastException.
            PeerConnection connection = (PeerConnection)target;
            try {
               if (false) {
                  throw (IOException)null;
               }

               connection.writer.ping(2, 0, false);
            } catch (IOException e) {
               ErrorCode code = ErrorCode.PROTOCOL_ERROR;
               // A failed ping write ends the connection with PROTOCOL_ERROR passed as both error
               // codes.
               connection.fail(code, code, e);
            }

            return Unit.INSTANCE;
         }
      }
   }
}
