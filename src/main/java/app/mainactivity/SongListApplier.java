/*
 * Function that calls onStarted on a FetchListener with one download, its block list and an int,
 * all fixed at construction.
 */
package app.mainactivity;

import com.tonyodev.fetch2.FetchListener;
import com.tonyodev.fetch2.Download;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import java.util.List;

public final class SongListApplier implements Function1 {
    public final Download songSource;
    public final List songs;
    public final int position;

    public SongListApplier(Download downloadTask, List list, int i) {
        this.songSource = downloadTask;
        this.songs = list;
        this.position = i;
    }

    /**
     * The argument is cast to FetchListener, so any other object throws ClassCastException. The
     * same captured values are passed on every call, and the list is passed as is, not copied.
     */
    @Override
    public final Object invoke(Object obj) {
        ((FetchListener) obj).onStarted(this.songSource, this.songs, this.position);
        return Unit.INSTANCE;
    }
}
