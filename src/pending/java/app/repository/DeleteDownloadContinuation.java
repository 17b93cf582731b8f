/*
 * Coroutine continuation for DownloadRepository.deleteDownloadWithId, which suspends at two
 * points. The download id field keeps its value between them, and resuming calls the method again
 * with itself.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.valnodex.data.repositories.DownloadRepository", f = "DownloadRepository.kt", l = {348, 349}, m = "deleteDownloadWithId")
public final class DeleteDownloadContinuation extends ContinuationImpl {
    public String downloadId;
    public Object lastResult;
    public int stateBits;
    public final DownloadRepository repository;

    public DeleteDownloadContinuation(DownloadRepository repository, ContinuationImpl $completion) {
        super($completion);
        this.repository = repository;
    }

    public Object invokeSuspend(Object $result) {
        this.lastResult = $result;
        // OR with Integer.MIN_VALUE leaves the low bits alone, so 1 becomes 0x80000001.
        this.stateBits |= Integer.MIN_VALUE;
        return this.repository.deleteDownloadWithId(null, null, this);
    }
}
