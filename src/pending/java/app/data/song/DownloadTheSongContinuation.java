/*
 * Carries the suspended state of FetchSongUrlAndDownload.downloadTheSong. It keeps the song, its
 * id, the updated song and the download request across four suspension points.
 */
package app.data.song;

import com.valnodex.data.local.models.song.Song;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.valnodex.data.usecases.song.FetchSongUrlAndDownload",
   f = "FetchSongUrlAndDownload.kt",
   l = {60, 74, 76, 84},
   m = "downloadTheSong"
)
public final class DownloadTheSongContinuation extends ContinuationImpl {
      public Song song;
      public String songId;
      public Song updatedSong;
      public di.p_2 downloadRequest;
      public Object result;
      public int state;

      public final FetchSongUrlAndDownload owner;

      public DownloadTheSongContinuation(FetchSongUrlAndDownload completion, ContinuationImpl base) {
            super(base);
            this.owner = completion;
      }

      // downloadTheSong is static and takes its instance as the first argument. So owner is passed
      // explicitly, along with null for the two other inputs, after state gets its resume bit.
      @Override
      public final Object invokeSuspend(Object result) {
            this.result = result;
            this.state |= Integer.MIN_VALUE;
            return FetchSongUrlAndDownload.downloadTheSong(this.owner, null, null, this);
      }
}
