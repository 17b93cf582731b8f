/*
 * Coroutine continuation for AlbumRepository.updateAlbumShouldUpdate, a suspend method with two
 * resume points. On resume it keeps the delivered value and calls that static method again,
 * passing the repository first and itself last.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.valnodex.data.repositories.AlbumRepository", f = "AlbumRepository.kt", l = {189, 191}, m = "updateAlbumShouldUpdate")
public final class AlbumShouldUpdateContinuation extends ContinuationImpl {
    public Object lastResult;
    public int stateBits;
    public final AlbumRepository repository;

    public AlbumShouldUpdateContinuation(AlbumRepository repository, ContinuationImpl $completion) {
        super($completion);
        this.repository = repository;
    }

    public Object invokeSuspend(Object $result) {
        this.lastResult = $result;
        // Sets only the sign bit and keeps the lower bits; for example, 1 becomes 0x80000001.
        this.stateBits |= Integer.MIN_VALUE;
        return AlbumRepository.updateAlbumShouldUpdate(this.repository, null, this);
    }
}
