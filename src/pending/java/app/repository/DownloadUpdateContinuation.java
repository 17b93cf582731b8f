/*
 * Coroutine continuation for DownloadRepository.updateDownload with one resume point. It keeps the
 * delivered result and re-enters updateDownload with a null argument and itself.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.valnodex.data.repositories.DownloadRepository", f = "DownloadRepository.kt", l = {363}, m = "updateDownload")
public final class DownloadUpdateContinuation extends ContinuationImpl {
    public Object lastResult;
    public int stateBits;
    public final DownloadRepository repository;

    public DownloadUpdateContinuation(DownloadRepository repository, ContinuationImpl $completion) {
        super($completion);
        this.repository = repository;
    }

    public Object invokeSuspend(Object $result) {
        this.lastResult = $result;
        // The OR adds bit 31 and preserves the others, e.g. 1 becomes 0x80000001.
        this.stateBits |= Integer.MIN_VALUE;
        return this.repository.updateDownload(null, this);
    }
}
