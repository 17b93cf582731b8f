/*
 * Carries the suspended state of ToggleSongInLibrary.deleteSongFromLibrary, keeping the song and
 * flag across its five suspension points.
 */
package app.data.song;

import com.valnodex.data.local.models.song.Song;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.valnodex.data.usecases.song.ToggleSongInLibrary",
   f = "ToggleSongInLibrary.kt",
   l = {61, 63, 64, 65, 66},
   m = "deleteSongFromLibrary"
)
public final class DeleteSongFromLibraryContinuation extends ContinuationImpl {
      public Song song;
      public boolean flag;
      public Object result;
      public int state;

      public final ToggleSongInLibrary owner;

      public DeleteSongFromLibraryContinuation(ToggleSongInLibrary completion, ContinuationImpl base) {
            super(base);
            this.owner = completion;
      }

      // Marks a resume by setting the sign bit of state. It then re-enters deleteSongFromLibrary
      // on owner with a null song and this continuation.
      @Override
      public final Object invokeSuspend(Object result) {
            this.result = result;
            this.state |= Integer.MIN_VALUE;
            return this.owner.deleteSongFromLibrary(null, this);
      }
}
