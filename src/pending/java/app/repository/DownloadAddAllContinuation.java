/*
 * Coroutine continuation for DownloadRepository.addDownloads, which suspends at two points.
 * Resuming stores the delivered value and calls addDownloads again with a null argument and
 * itself.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.valnodex.data.repositories.DownloadRepository", f = "DownloadRepository.kt", l = {337, 339}, m = "addDownloads")
public final class DownloadAddAllContinuation extends ContinuationImpl {
    public Object lastResult;
    public int stateBits;
    public final DownloadRepository repository;

    public DownloadAddAllContinuation(DownloadRepository repository, ContinuationImpl $completion) {
        super($completion);
        this.repository = repository;
    }

    public Object invokeSuspend(Object $result) {
        this.lastResult = $result;
        // Sets the sign bit without touching the rest, so 1 becomes 0x80000001.
        this.stateBits |= Integer.MIN_VALUE;
        return this.repository.addDownloads(null, this);
    }
}
