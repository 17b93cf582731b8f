/*
 * Coroutine continuation for PlaylistRepository.checkPlaylistsUpdatedAt with one resume point. It
 * stores the delivered value and calls that method on the held repository with itself.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.valnodex.data.repositories.PlaylistRepository", f = "PlaylistRepository.kt", l = {46}, m = "checkPlaylistsUpdatedAt")
public final class PlaylistUpdateCheckContinuation extends ContinuationImpl {
    public Object lastResult;
    public int stateBits;
    public final PlaylistRepository repository;

    public PlaylistUpdateCheckContinuation(PlaylistRepository repository, ContinuationImpl $completion) {
        super($completion);
        this.repository = repository;
    }

    public Object invokeSuspend(Object $result) {
        this.lastResult = $result;
        // Bit 31 is set and the lower bits are kept, so 0 becomes 0x80000000.
        this.stateBits |= Integer.MIN_VALUE;
        return repository.checkPlaylistsUpdatedAt(this);
    }
}
