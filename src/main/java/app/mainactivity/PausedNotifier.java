package app.mainactivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.FetchListener;

/**
 * Forwards a paused item to the download listener it is applied to (MainViewModel's onPaused relay).
 */
public final class PausedNotifier implements Function1 {
    /**
     * The item is fixed at creation; the same item goes to every listener this is applied to.
     */
    public final Download item;

    public PausedNotifier(Download item) {
        this.item = item;
    }

    /**
     * The argument must be a FetchListener; anything else throws ClassCastException. Unit is
     * returned for Kotlin callers.
     */
    @Override
    public final Object invoke(Object obj) {
        ((FetchListener) obj).onPaused(this.item);
        return Unit.INSTANCE;
    }
}
