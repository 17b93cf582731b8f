/*
 * Callbacks for song downloads: progress, integer status codes, completion, path changes,
 * cancellation, running and ended markers, and a per-result success flag. isDownloading is the one
 * query.
 */
package app.listeners;

import com.valnodex.data.local.models.song.Song;
import com.valnodex.data.local.models.song.SongDownloadInfo;

public interface SongDownloadCallbacks {

    void onDownloadProgress(SongDownloadInfo progressInfo);

    void onDownloadStatus(int status,String songId);

    void onSongDownloaded(Song song);

    void onSongPathChanged(String songId, String path);
    void onDownloadCancelled(String songId);

    boolean isDownloading();

    void onSongDownloadRunning(String songId);

    void onSongDownloadEnded(String songId);
    void onDownloadResult(String s, boolean success);
}
