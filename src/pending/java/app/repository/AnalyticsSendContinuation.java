/*
 * Coroutine continuation for AnalyticsRepository.sendEvent with one resume point; it stores the
 * delivered result and calls sendEvent again with itself as the last argument.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.valnodex.data.repositories.AnalyticsRepository", f = "AnalyticsRepository.kt", l = {48}, m = "sendEvent")
public final class AnalyticsSendContinuation extends ContinuationImpl {
    public Object lastResult;
    public int stateBits;
    public final AnalyticsRepository repository;

    public AnalyticsSendContinuation(AnalyticsRepository repository, ContinuationImpl $completion) {
        super($completion);
        this.repository = repository;
    }

    public Object invokeSuspend(Object $result) {
        this.lastResult = $result;
        this.stateBits |= Integer.MIN_VALUE;
        // The double parameter takes 0.0d because a primitive cannot be null, while every other
        // argument before the continuation is null.
        return this.repository.sendEvent(null, null, null, null, null, null, 0.0d, this);
    }
}
