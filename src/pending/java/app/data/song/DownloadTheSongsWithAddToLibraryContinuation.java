/*
 * Carries the suspended state of FetchSongUrlAndDownload.downloadTheSongsWithAddToLibrary. The
 * list, collection, iterator, item, index and count fields keep the loop's progress across five
 * suspension points.
 */
package app.data.song;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.valnodex.data.usecases.song.FetchSongUrlAndDownload",
   f = "FetchSongUrlAndDownload.kt",
   l = {101, 103, 111, 112, 113},
   m = "downloadTheSongsWithAddToLibrary"
)
public final class DownloadTheSongsWithAddToLibraryContinuation extends ContinuationImpl {
      public List list;
      public Collection collection;
      public Iterator iterator;
      public Object item;
      public int index;
      public int count;
      public Object result;
      public int state;

      public final FetchSongUrlAndDownload owner;

      public DownloadTheSongsWithAddToLibraryContinuation(FetchSongUrlAndDownload completion, ContinuationImpl base) {
            super(base);
            this.owner = completion;
      }

      // Saves the resumed value and marks a resume with the sign bit of state. It then calls the
      // static method with owner as its instance, a null list and this continuation.
      @Override
      public final Object invokeSuspend(Object result) {
            this.result = result;
            this.state |= Integer.MIN_VALUE;
            return FetchSongUrlAndDownload.downloadTheSongsWithAddToLibrary(this.owner, null, this);
      }
}
