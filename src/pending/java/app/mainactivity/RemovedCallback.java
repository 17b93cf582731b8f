package app.mainactivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Forwards a removed item to the Y method of di.j.
 */
public final class RemovedCallback implements Function1 {
    public final di.a_2 item;

    public RemovedCallback(di.a_2 item) {
        this.item = item;
    }

    @Override
    public final Object invoke(Object obj) {
        ((di.j) obj).Y(this.item);
        return Unit.INSTANCE;
    }
}
