/*
 * Coroutine continuation for DownloadRepository.addDownload, a static method with two resume
 * points that takes the repository first. On resume it stores the delivered value and calls the
 * method again.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.valnodex.data.repositories.DownloadRepository", f = "DownloadRepository.kt", l = {331, 333}, m = "addDownload")
public final class DownloadAddContinuation extends ContinuationImpl {
    public Object lastResult;
    public int stateBits;
    public final DownloadRepository repository;

    public DownloadAddContinuation(DownloadRepository repository, ContinuationImpl $completion) {
        super($completion);
        this.repository = repository;
    }

    public Object invokeSuspend(Object $result) {
        this.lastResult = $result;
        // Only the sign bit is set; the lower bits remain, so 0 becomes 0x80000000.
        this.stateBits |= Integer.MIN_VALUE;
        return DownloadRepository.addDownload(this.repository, null, this);
    }
}
