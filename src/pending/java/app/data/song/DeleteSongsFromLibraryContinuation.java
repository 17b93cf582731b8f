/*
 * Carries the suspended state of ToggleSongInLibrary.deleteSongsFromLibrary. The list, collection,
 * iterator, item, index and count fields keep the loop's progress across five suspension points.
 */
package app.data.song;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.valnodex.data.usecases.song.ToggleSongInLibrary",
   f = "ToggleSongInLibrary.kt",
   l = {71, 72, 73, 74, 75},
   m = "deleteSongsFromLibrary"
)
public final class DeleteSongsFromLibraryContinuation extends ContinuationImpl {
      public List list;
      public Collection collection;
      public Iterator iterator;
      public Object item;
      public int index;
      public int count;
      public Object result;
      public int state;

      public final ToggleSongInLibrary owner;

      public DeleteSongsFromLibraryContinuation(ToggleSongInLibrary completion, ContinuationImpl base) {
            super(base);
            this.owner = completion;
      }

      // result holds the value the awaited call resumed with. The sign bit on state tells the
      // re-entered method that this is a resume rather than a first call.
      @Override
      public final Object invokeSuspend(Object result) {
            this.result = result;
            this.state |= Integer.MIN_VALUE;
            return this.owner.deleteSongsFromLibrary(null, this);
      }
}
