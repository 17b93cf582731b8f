package app.data.song;

import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Status;
import com.tonyodev.fetch2core.FetchObserver;
import com.tonyodev.fetch2core.Reason;
import com.valnodex.data.local.models.DownloadList;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

/**
 * Pairs the download use case with the list it should act on. Neither argument is checked for
 * null. Attached to a download already queued for the song, it keeps the list row's progress in
 * step with the download.
 */
public final class DownloadRequest implements FetchObserver<Download> {
   public final FetchSongUrlAndDownload fetchAndDownloadSong;
   public final DownloadList downloadList;

   public DownloadRequest(FetchSongUrlAndDownload fetchAndDownloadSong, DownloadList downloadList) {
      this.fetchAndDownloadSong = fetchAndDownloadSong;
      this.downloadList = downloadList;
   }

   @Override
   public void onChanged(Download download, Reason reason) {
      downloadList.setTotalSize(download.getTotal());
      downloadList.setLastByte(download.getDownloaded());
      downloadList.setLastPercentage(String.valueOf(download.getProgress()));
      downloadList.setFailed(download.getStatus() == Status.FAILED);
      BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT,
              (scope, continuation) -> fetchAndDownloadSong.getDownloadRepository().updateDownload(downloadList, continuation));
   }
}
