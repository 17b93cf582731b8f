package app.mainactivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.FetchListener;

/**
 * Forwards a completed item to the download listener it is applied to (MainViewModel's onCompleted relay).
 */
public final class DownloadEvent implements Function1 {
    public final Download item;

    public DownloadEvent(Download item) {
        this.item = item;
    }

    /**
     * The argument must be a FetchListener; anything else throws ClassCastException. Unit is
     * returned for Kotlin callers of Function1.
     */
    @Override
    public final Object invoke(Object obj) {
        ((FetchListener) obj).onCompleted(this.item);
        return Unit.INSTANCE;
    }
}
