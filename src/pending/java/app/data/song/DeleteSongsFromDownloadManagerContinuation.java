/*
 * Carries the suspended state of ToggleSongInLibrary.deleteSongsFromDownloadManager. The songs
 * list, iterator, current song, index and count keep the loop's progress across its two suspension
 * points.
 */
package app.data.song;

import com.valnodex.data.local.models.song.Song;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.valnodex.data.usecases.song.ToggleSongInLibrary",
   f = "ToggleSongInLibrary.kt",
   l = {81, 85},
   m = "deleteSongsFromDownloadManager"
)
public final class DeleteSongsFromDownloadManagerContinuation extends ContinuationImpl {
      public ArrayList songs;
      public Iterator iterator;
      public Song song;
      public int index;
      public int count;
      public Object result;
      public int state;

      public final ToggleSongInLibrary owner;

      // base is handed to ContinuationImpl as the caller's continuation. completion becomes owner,
      // whose method invokeSuspend calls again with a null argument after setting the sign bit of
      // state.
      public DeleteSongsFromDownloadManagerContinuation(ToggleSongInLibrary completion, ContinuationImpl base) {
            super(base);
            this.owner = completion;
      }

      @Override
      public final Object invokeSuspend(Object result) {
            this.result = result;
            this.state |= Integer.MIN_VALUE;
            return this.owner.deleteSongsFromDownloadManager(null, this);
      }
}
