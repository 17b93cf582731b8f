/*
 * Function1 that calls onRemoved with its captured download on the FetchListener it is applied to
 * and returns Unit; OnRemovedCoroutine dispatches it.
 */
package app.mainactivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.FetchListener;

public final class RemovedCallback implements Function1 {
    public final Download item;

    public RemovedCallback(Download item) {
        this.item = item;
    }

    @Override
    public final Object invoke(Object obj) {
        ((FetchListener) obj).onRemoved(this.item);
        return Unit.INSTANCE;
    }
}
