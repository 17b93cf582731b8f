/*
 * Carries the suspended state of FetchSongUrlAndDownload.addToDownloadsAndStart across its six
 * suspension points. While the method is suspended, its fields keep the song list, a downloads
 * ArrayList, the iteration position, the current and next song, the link entity and the download
 * request.
 */
package app.data.song;

import com.valnodex.data.local.models.song.Song;
import com.valnodex.data.remote.responses.SongsLinkEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.valnodex.data.usecases.song.FetchSongUrlAndDownload",
   f = "FetchSongUrlAndDownload.kt",
   l = {127, 128, 132, 143, 144, 146},
   m = "addToDownloadsAndStart"
)
public final class AddToDownloadsAndStartContinuation extends ContinuationImpl {
      public List songs;
      public ArrayList downloads;
      public Iterator iterator;
      public Song song;
      public Song nextSong;
      public SongsLinkEntity linkEntity;
      public di.p_2 downloadRequest;
      public int index;
      public int count;
      public boolean flag;
      public Object result;
      public int state;

      public final FetchSongUrlAndDownload owner;

      // base goes to ContinuationImpl as the continuation resumed when the method finishes.
      // completion is kept as owner, the instance whose method invokeSuspend re-enters.
      public AddToDownloadsAndStartContinuation(FetchSongUrlAndDownload completion, ContinuationImpl base) {
            super(base);
            this.owner = completion;
      }

      @Override
      public final Object invokeSuspend(Object result) {
            this.result = result;
            this.state |= Integer.MIN_VALUE;
            return this.owner.addToDownloadsAndStart(null, null, this);
      }
}
