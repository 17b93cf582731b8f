/*
 * Carries the suspended state of FetchSongUrlAndDownload.justDownloadTheSongs across seven
 * suspension points. While the method is suspended, its fields keep the link, song, download and
 * pending lists, a set of song ids, the current song and link entity, the download request,
 * several loop counters and a flag.
 */
package app.data.song;

import com.valnodex.data.local.models.song.Song;
import com.valnodex.data.remote.responses.SongsLinkEntity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.valnodex.data.usecases.song.FetchSongUrlAndDownload",
   f = "FetchSongUrlAndDownload.kt",
   l = {171, 173, 178, 188, 190, 195, 196},
   m = "justDownloadTheSongs"
)
public final class JustDownloadTheSongsContinuation extends ContinuationImpl {
      public Object result;
      public int state;

      public ArrayList links;
      public ArrayList songs;
      public ArrayList downloads;
      public List items;
      public Iterator iterator;
      public Song song;
      public HashSet songIds;
      public SongsLinkEntity linkEntity;
      public di.p_2 downloadRequest;
      public ArrayList pending;
      public int index;
      public int count;
      public int total;
      public int position;
      public int remaining;
      public boolean flag;
      public final FetchSongUrlAndDownload owner;

      public JustDownloadTheSongsContinuation(FetchSongUrlAndDownload completion, ContinuationImpl base) {
            super(base);
            this.owner = completion;
      }

      // Marks a resume with the sign bit of state, then re-enters the static method. owner is
      // passed as its instance, with null and 0 for its other two arguments, since the saved state
      // is read from this object.
      @Override
      public final Object invokeSuspend(Object result) {
            this.result = result;
            this.state |= Integer.MIN_VALUE;
            return FetchSongUrlAndDownload.justDownloadTheSongs(this.owner, null, 0, this);
      }
}
