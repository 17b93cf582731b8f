package app.mainactivity;

import di.DownloadListener;
import di.DownloadTask;
import kk.Function1;
import vj.Unit;

import java.util.List;

/**
 * Passes the stored source, songs and position to each download listener it is applied to.
 */
public final class SongListApplier implements Function1 {
    public final DownloadTask songSource;
    public final List songs;
    public final int position;

    public SongListApplier(DownloadTask downloadTask, List list, int i) {
        this.songSource = downloadTask;
        this.songs = list;
        this.position = i;
    }

    @Override
    public final Object invoke(Object obj) {
        ((DownloadListener) obj).onSongsQueued(this.songSource, this.songs, this.position);
        return Unit.INSTANCE;
    }
}
