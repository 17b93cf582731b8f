/*
 * Coroutine continuation for SongRepository.checkLikedSongsUpdatedAt with one resume point. It
 * keeps the delivered value and re-enters that method with itself.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.valnodex.data.repositories.SongRepository", f = "SongRepository.kt", l = {337}, m = "checkLikedSongsUpdatedAt")
public final class LikedSongsUpdateCheckContinuation extends ContinuationImpl {
    public Object lastResult;
    public int stateBits;
    public final SongRepository repository;

    public LikedSongsUpdateCheckContinuation(SongRepository repository, ContinuationImpl $completion) {
        super($completion);
        this.repository = repository;
    }

    public Object invokeSuspend(Object $result) {
        this.lastResult = $result;
        // Only the sign bit is set, so 0 becomes 0x80000000 and the low bits survive.
        this.stateBits |= Integer.MIN_VALUE;
        return this.repository.checkLikedSongsUpdatedAt(this);
    }
}
