/*
 * Coroutine continuation for DownloadRepository.afterSongDeleteDownload, which suspends at two
 * points. Resuming stores the delivered value and calls the method again with a null argument and
 * itself.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.valnodex.data.repositories.DownloadRepository", f = "DownloadRepository.kt", l = {354, 355}, m = "afterSongDeleteDownload")
public final class SongDeleteDownloadContinuation extends ContinuationImpl {
    public Object lastResult;
    public int stateBits;
    public final DownloadRepository repository;

    public SongDeleteDownloadContinuation(DownloadRepository repository, ContinuationImpl $completion) {
        super($completion);
        this.repository = repository;
    }

    public Object invokeSuspend(Object $result) {
        this.lastResult = $result;
        // Only the sign bit changes, so 0 becomes 0x80000000.
        this.stateBits |= Integer.MIN_VALUE;
        return this.repository.afterSongDeleteDownload(null, this);
    }
}
