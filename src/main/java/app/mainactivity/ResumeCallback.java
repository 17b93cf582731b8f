/*
 * Function1 that calls onResumed with its captured download on the FetchListener it is applied to
 * and returns Unit; OnResumedCoroutine dispatches it.
 */
package app.mainactivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.FetchListener;

public final class ResumeCallback implements Function1 {
    public final Download item;

    public ResumeCallback(Download item) {
        this.item = item;
    }

    @Override
    public final Object invoke(Object obj) {
        ((FetchListener) obj).onResumed(this.item);
        return Unit.INSTANCE;
    }
}
