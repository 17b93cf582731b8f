/*
 * Resumes VideoRepository.checkObsaLinUpdatedAt by keeping the value delivered to it and calling
 * the method again with this object as its only argument.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Continuation holding the state of checkObsaLinUpdatedAt across its one suspension point.
 */
@DebugMetadata(c = "com.valnodex.data.repositories.VideoRepository", f = "VideoRepository.kt", l = {102}, m = "checkObsaLinUpdatedAt")
public final class ObsaLinUpdateCheckContinuation extends ContinuationImpl {
    public Object lastResult;
    public int stateBits;
    public final VideoRepository repository;

    public ObsaLinUpdateCheckContinuation(VideoRepository repository, ContinuationImpl $completion) {
        super($completion);
        this.repository = repository;
    }

    public Object invokeSuspend(Object $result) {
        this.lastResult = $result;
        // The OR sets bit 31 and preserves every lower bit, so a stateBits of 1 becomes 0x80000001
        // and 0 becomes 0x80000000.
        this.stateBits |= Integer.MIN_VALUE;
        return this.repository.checkObsaLinUpdatedAt(this);
    }
}
