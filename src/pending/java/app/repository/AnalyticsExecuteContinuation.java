/*
 * Coroutine continuation for AnalyticsRepository.execute with a single resume point. The count,
 * transform function and type code fields keep their values across that suspension, and resuming
 * re-enters execute with this object.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.valnodex.data.repositories.AnalyticsRepository", f = "AnalyticsRepository.kt", l = {133}, m = "execute")
public final class AnalyticsExecuteContinuation extends ContinuationImpl {
    public int count;
    public Function1 transform;
    public Object lastResult;
    public int stateBits;
    public final AnalyticsRepository repository;
    public int typeCode;

    public AnalyticsExecuteContinuation(AnalyticsRepository repository, ContinuationImpl $completion) {
        super($completion);
        this.repository = repository;
    }

    public Object invokeSuspend(Object $result) {
        this.lastResult = $result;
        // OR with Integer.MIN_VALUE sets bit 31 alone, so a stateBits of 2 becomes 0x80000002.
        this.stateBits |= Integer.MIN_VALUE;
        return this.repository.execute(null, this);
    }
}
