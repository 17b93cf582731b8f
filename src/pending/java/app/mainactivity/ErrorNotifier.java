package app.mainactivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Passes an item, its state and an error to the c method of the di.j it is invoked with.
 */
public final class ErrorNotifier implements Function1 {
    public final di.a_2 item;
    public final di.c_2 state;
    public final Throwable error;

    public ErrorNotifier(di.a_2 item, di.c_2 state, Throwable error) {
        this.item = item;
        this.state = state;
        this.error = error;
    }

    @Override
    public final Object invoke(Object obj) {
        ((di.j) obj).c(item, state, error);
        return Unit.INSTANCE;
    }
}
