/*
 * Function1 that, when applied to a FetchListener, forwards the captured download, its Error and
 * the Throwable to that listener's onError and returns Unit; any other argument type fails with
 * ClassCastException.
 */
package app.mainactivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Error;
import com.tonyodev.fetch2.FetchListener;

public final class ErrorNotifier implements Function1 {
    public final Download item;
    public final Error state;
    public final Throwable error;

    public ErrorNotifier(Download item, Error state, Throwable error) {
        this.item = item;
        this.state = state;
        this.error = error;
    }

    @Override
    public final Object invoke(Object obj) {
        ((FetchListener) obj).onError(item, state, error);
        return Unit.INSTANCE;
    }
}
