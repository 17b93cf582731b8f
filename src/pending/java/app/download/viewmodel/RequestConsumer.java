package app.download.viewmodel;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import atomics.AtomicHolder;
import callbacks.MyLibraryEvent;
import downloader.DownloadTask;
import intrinsics.Intrinsics;

/**
 * Only rejects a null request; it has no other effect on success.
 */
public final class RequestConsumer implements MyLibraryEvent {
   @Override
   public void accept(Object value) {
      Intrinsics.checkNotNullParameter((DownloadTask)value, "req");
   }

   // Retries the compare-and-set for as long as the field still holds the expected value.
   public static boolean casRetry(AtomicReferenceFieldUpdater updater, AtomicHolder holder, Object expect, Object update) {
      // A failed CAS whose field still holds expect is retried; it returns false only once another
      // value is present.
      do {
         if (updater.compareAndSet(holder, expect, update)) {
            return true;
         }
      } while(updater.get(holder) == expect);

      return false;
   }
}
