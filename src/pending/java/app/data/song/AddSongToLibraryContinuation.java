/*
 * Carries the suspended state of ToggleSongInLibrary.addSongToLibrary across its three suspension
 * points. The fields keep the values that must survive a suspension, and invokeSuspend resumes the
 * method with this object.
 */
package app.data.song;

import com.valnodex.data.local.models.song.Song;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.valnodex.data.usecases.song.ToggleSongInLibrary",
   f = "ToggleSongInLibrary.kt",
   l = {29, 36, 37},
   m = "addSongToLibrary"
)
public final class AddSongToLibraryContinuation extends ContinuationImpl {
      public Song song;
      public Song updatedSong;
      public boolean flag;
      public Object result;
      public int state;

      public final ToggleSongInLibrary owner;

      public AddSongToLibraryContinuation(ToggleSongInLibrary completion, ContinuationImpl base) {
            super(base);
            this.owner = completion;
      }

      // Setting the sign bit of state marks the call as a resume. The song argument is null
      // because the resumed call reads its saved state from this object.
      @Override
      public final Object invokeSuspend(Object result) {
            this.result = result;
            this.state |= Integer.MIN_VALUE;
            return this.owner.addSongToLibrary(null, this);
      }
}
