/*
 * Maps an option picked for one download to a downloader call on that download's request id, and
 * returns Unit so it can serve as a Kotlin one-argument callback.
 */
package app.download.viewmodel;

import com.valnodex.data.local.models.DownloadList;
import com.valnodex.ui.views.download.DownloadFragment;

import fragments.DownloadOptionsSheet;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

public final class DownloadActionHandler implements Function1 {
   public final DownloadFragment fragment;
   public final DownloadList download;

   public DownloadActionHandler(DownloadFragment fragment, DownloadList download) {
      this.fragment = fragment;
      this.download = download;
   }

   @Override
   public final Object invoke(Object value) {
      DownloadOptionsSheet.Action action = (DownloadOptionsSheet.Action)value;
      Intrinsics.checkNotNullParameter(action, "action");
      // The enum ordinal picks the call: 0 removes, 1 resumes, 2 pauses and 3 retries, so
      // reordering the Action constants changes which call runs, and any further constant reaches
      // the throw.
      switch(action.ordinal()) {
      case 0:
         this.fragment.getDownloader().remove(this.download.getRequestId(), null, null);
         break;
      case 1:
         // Resume and retry each get an error handler that deletes the stored record when the
         // downloader reports the request no longer exists.
         this.fragment.getDownloader().resume(this.download.getRequestId(), new RequestConsumer(), new ReAddDownloadHandler(this.fragment, this.download));
         break;
      case 2:
         this.fragment.getDownloader().pause(this.download.getRequestId());
         break;
      case 3:
         this.fragment.getDownloader().retry(this.download.getRequestId(), null, new ReAddDownloadRetryHandler(this.fragment, this.download));
         break;
      default:
         throw new NoWhenBranchMatchedException();
      }

      return Unit.INSTANCE;
   }
}
