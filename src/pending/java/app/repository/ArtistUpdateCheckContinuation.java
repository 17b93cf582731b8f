/*
 * Coroutine continuation for ArtistRepository.checkArtistsUpdatedAt, which has one resume point.
 * Resuming stores the delivered value and calls the method again with this object as its only
 * argument.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.valnodex.data.repositories.ArtistRepository", f = "ArtistRepository.kt", l = {89}, m = "checkArtistsUpdatedAt")
public final class ArtistUpdateCheckContinuation extends ContinuationImpl {
    public Object lastResult;
    public int stateBits;
    public final ArtistRepository repository;

    public ArtistUpdateCheckContinuation(ArtistRepository repository, ContinuationImpl $completion) {
        super($completion);
        this.repository = repository;
    }

    public Object invokeSuspend(Object $result) {
        this.lastResult = $result;
        // Setting the sign bit keeps the remaining bits, so 0 becomes 0x80000000.
        this.stateBits |= Integer.MIN_VALUE;
        return this.repository.checkArtistsUpdatedAt(this);
    }
}
