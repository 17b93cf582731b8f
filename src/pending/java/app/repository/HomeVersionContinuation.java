/*
 * Resumes HomeRepository.fetchAppVersion by storing the value delivered to it and calling that
 * method again with itself as the only argument.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import repositories.HomeRepository;

/**
 * Continuation holding the state of fetchAppVersion across its one suspension point.
 */
@DebugMetadata(c = "com.valnodex.data.repositories.HomeRepository", f = "HomeRepository.kt", l = {372}, m = "getVersion")
public final class HomeVersionContinuation extends ContinuationImpl {
    public Object lastResult;
    public int stateBits;
    public final HomeRepository repository;

    public HomeVersionContinuation(HomeRepository repository, ContinuationImpl $completion) {
        super($completion);
        this.repository = repository;
    }

    public Object invokeSuspend(Object $result) {
        this.lastResult = $result;
        // The OR turns on bit 31 and leaves the others as they were, so 0 becomes 0x80000000 and 1
        // becomes 0x80000001.
        this.stateBits |= Integer.MIN_VALUE;
        return this.repository.fetchAppVersion(this);
    }
}
