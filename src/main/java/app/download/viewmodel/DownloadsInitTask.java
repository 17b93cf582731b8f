/*
 * Runs one of two no-argument tasks, chosen by the index given at construction, against a target
 * whose type depends on that index. Index 0 clears the downloads screen: it empties the adapter's
 * list and redraws it, tells the downloader to delete everything, then launches the view model's
 * delete-all routine on the IO dispatcher. Any other index sends a ping over an OkHttp HTTP/2
 * connection.
 */
package app.download.viewmodel;

import androidx.lifecycle.ViewModelKt;

import com.valnodex.ui.views.download.DownloadFragment;

import java.io.IOException;
import java.util.ArrayList;

import download.DownloadAdapter;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function0;
import okhttp3.internal.http2.Http2Connection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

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
            // downloadsAdapter is set later in the fragment's life; running this task before then
            // throws the Kotlin uninitialized-property exception.
            if (adapter == null) {
               Intrinsics.throwUninitializedPropertyAccessException("downloadsAdapter");
               throw null;
            }

            ArrayList items = adapter.items;
            if (!items.isEmpty()) {
               items.clear();
            }

            // Adding an empty list leaves items empty, so the adapter shows no rows once notified.
            items.addAll(CollectionsKt.emptyList());
            adapter.notifyDataSetChanged();
            // The downloader is cleared first, then the stored records are deleted off the main
            // thread in viewModelScope, which cancels that work if the view model is cleared.
            fragment.getDownloader().deleteAll();
            DownloadsViewModel viewModel = fragment.getViewModel();
            CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(viewModel);
            CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
            BuildersKt.launch(viewModelScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, cont) -> DeleteAllDownloadsCoroutineKt.deleteAllDownloads(viewModel, cont));
            return Unit.INSTANCE;
         }
         default: {
            // Every index other than 0 treats target as an OkHttp Http2Connection (its ping task);
            // a wrong type throws ClassCastException.
            Http2Connection connection = (Http2Connection)target;
            // false sends a new ping rather than an acknowledgement; 2 and 0 go out as its two
            // payload integers.
            connection.writePing(false, 2, 0);

            return Unit.INSTANCE;
         }
      }
   }
}
