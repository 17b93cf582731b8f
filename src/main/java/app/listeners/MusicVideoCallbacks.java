/*
 * Callbacks for music-video events: add, remove, cancel and failure by video id, rename by old and
 * new path, and the loaded downloaded-videos list.
 */
package app.listeners;

import com.valnodex.data.local.models.music_video.DownloadedVideos;
import com.valnodex.data.local.models.music_video.MusicVideoEntity;

public interface MusicVideoCallbacks {

    void onVideoAdded(MusicVideoEntity video);

    void onVideoRemoved(String videoId);

    void onVideoRenamed(String oldPath, String newPath);

    void onDownloadedVideosLoaded(DownloadedVideos downloadedVideos);

    void onVideoCancelled(String videoId);

    void onVideoFailed(String videoId);
}
