/*
 * Two-argument callback that records a downloaded video's path and file name on the held record,
 * returning Unit as a Kotlin function value must.
 */
package app.repository;

import com.valnodex.data.local.models.music_video.DownloadedVideos;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DownloadedVideoUpdater implements Function2 {
    public final DownloadedVideos videos;

    public DownloadedVideoUpdater(DownloadedVideos videos) {
        this.videos = videos;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String path = (String) obj;
        String fileName = (String) obj2;
        // Both values must be present; if either is null neither is written, so the record never
        // pairs a new path with an old file name.
        if (path != null && fileName != null) {
            this.videos.setPath(path);
            this.videos.setFileName(fileName);
        }
        return Unit.INSTANCE;
    }
}
