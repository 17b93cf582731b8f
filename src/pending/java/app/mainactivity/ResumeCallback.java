package app.mainactivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Forwards a resumed item to the T method of di.j.
 */
public final class ResumeCallback implements Function1 {
    public final di.a_2 item;

    public ResumeCallback(di.a_2 item) {
        this.item = item;
    }

    @Override
    public final Object invoke(Object obj) {
        ((di.j) obj).T(this.item);
        return Unit.INSTANCE;
    }
}
