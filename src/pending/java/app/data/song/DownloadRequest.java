package app.data.song;

import com.valnodex.data.local.models.DownloadList;

/**
 * Pairs the download use case with the list it should act on. Neither argument is checked for
 * null.
 */
public final class DownloadRequest {
   public final FetchSongUrlAndDownload fetchAndDownloadSong;
   public final DownloadList downloadList;

   public DownloadRequest(FetchSongUrlAndDownload fetchAndDownloadSong, DownloadList downloadList) {
      this.fetchAndDownloadSong = fetchAndDownloadSong;
      this.downloadList = downloadList;
   }
}
