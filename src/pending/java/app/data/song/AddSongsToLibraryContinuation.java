/*
 * Carries the suspended state of ToggleSongInLibrary.addSongsToLibrary across its three suspension
 * points. The list, collection, iterator, item, index and count fields hold the loop's progress
 * while the method is suspended.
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
   l = {42, 52, 54},
   m = "addSongsToLibrary"
)
public final class AddSongsToLibraryContinuation extends ContinuationImpl {
      public List list;
      public Collection collection;
      public Iterator iterator;
      public Object item;
      public int index;
      public int count;
      public Object result;
      public int state;

      public final ToggleSongInLibrary owner;

      public AddSongsToLibraryContinuation(ToggleSongInLibrary completion, ContinuationImpl base) {
            super(base);
            this.owner = completion;
      }

      // Stores the value the awaited call resumed with and sets the sign bit of state to mark a
      // resume. It then re-enters the method with a null list.
      @Override
      public final Object invokeSuspend(Object result) {
            this.result = result;
            this.state |= Integer.MIN_VALUE;
            return this.owner.addSongsToLibrary(null, this);
      }
}
