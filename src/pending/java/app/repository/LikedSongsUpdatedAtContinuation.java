/*
 * Continuation object for SongRepository.getLikedSongsUpdatedAtIfEmpty. When resumed, it saves the
 * result and calls SongRepository.syncLikedSongsTimestamp with its repository and itself.
 */
package app.repository;

import coroutines.ContinuationImpl;
import coroutines.DebugMetadata;

/* compiled from: SongRepository.kt */
@DebugMetadata(c = "com.valnodex.data.repositories.SongRepository", f = "SongRepository.kt", l = {328}, m = "getLikedSongsUpdatedAtIfEmpty")
public final class LikedSongsUpdatedAtContinuation extends ContinuationImpl {
    public final SongRepository repository;
    public int label;
    public Object result;

    public LikedSongsUpdatedAtContinuation(SongRepository songRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = songRepository;
    }

    @Override // coroutines.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit changes. For example, a label of 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return SongRepository.syncLikedSongsTimestamp(this.repository, this);
    }
}
