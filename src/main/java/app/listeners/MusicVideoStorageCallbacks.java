/*
 * Callbacks for saved music videos: record a save, remove or update one, and ask whether a video
 * is downloaded or saved.
 */
package app.listeners;

import com.valnodex.data.local.models.music_video.MusicVideoEntity;

public interface MusicVideoStorageCallbacks {

    void onVideoSaved(String videoId, String title, String path);

    boolean isVideoDownloaded(MusicVideoEntity video);

    boolean isVideoSaved(String videoId);

    void onVideoRemovedById(String videoId);

    void onVideoUpdated(MusicVideoEntity video);
}
