/*
 * Supplies a success callback for the downloader's resume call that only checks the download is
 * non-null, along with a compare-and-set retry helper.
 */
package app.download.viewmodel;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2core.Func;
import kotlin.jvm.internal.Intrinsics;

public final class RequestConsumer implements Func<Download> {
   @Override
   public void call(Download value) {
      Intrinsics.checkNotNullParameter(value, "req");
   }

   // Retries the compare-and-set for as long as the field still holds the expected value.
   public static boolean casRetry(AtomicReferenceFieldUpdater updater, Object holder, Object expect, Object update) {
      do {
         if (updater.compareAndSet(holder, expect, update)) {
            return true;
         }
      } while(updater.get(holder) == expect);

      return false;
   }
}
