/*
 * Two-argument callback that writes a song download's path and file name onto the held info object
 * and returns Unit as a Kotlin function value must.
 */
package app.repository;

import com.valnodex.data.local.models.song.SongDownloadInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SongDownloadInfoUpdater implements Function2 {
    public final SongDownloadInfo info;

    public SongDownloadInfoUpdater(SongDownloadInfo info) {
        this.info = info;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String path = (String) obj;
        String fileName = (String) obj2;
        // Both values must be non-null. If either is missing neither field is set, so path and
        // file name always change together.
        if (path != null && fileName != null) {
            this.info.setPath(path);
            this.info.setFileName(fileName);
        }
        return Unit.INSTANCE;
    }
}
