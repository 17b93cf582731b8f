/*
 * Function1 that calls onProgress on the FetchListener it is applied to, passing the captured
 * download, position and total, and returns Unit; OnProgressCoroutine creates it for
 * MainViewModel.dispatchDownloads.
 */
package app.mainactivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.FetchListener;

public final class ProgressCallback implements Function1 {
    public final Download item;
    public final long position;
    public final long total;

    public ProgressCallback(Download item, long position, long total) {
        this.item = item;
        this.position = position;
        this.total = total;
    }

    @Override
    public final Object invoke(Object obj) {
        ((FetchListener) obj).onProgress(this.item, this.position, this.total);
        return Unit.INSTANCE;
    }
}
