/*
 * Coroutine continuation for AlbumRepository.requestSongsByIds. Besides the delivered result, it
 * carries the album id, an iterator, a song list and a failure flag, which are values that must
 * outlive each of its two suspensions.
 */
package app.repository;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.internal.Ref;

@DebugMetadata(c = "com.valnodex.data.repositories.AlbumRepository", f = "AlbumRepository.kt", l = {134, 134}, m = "requestSongsByIds")
public final class AlbumSongsContinuation extends ContinuationImpl {
    public String albumId;
    public Object lastResult;
    public int stateBits;
    public lk.r_2 sourceRef;
    public Iterator iterator;
    public ArrayList songs;
    public Ref.BooleanRef failedFlag;
    public final AlbumRepository repository;

    public AlbumSongsContinuation(AlbumRepository repository, ContinuationImpl $completion) {
        super($completion);
        this.repository = repository;
    }

    public Object invokeSuspend(Object $result) {
        this.lastResult = $result;
        // Only the sign bit is added; the lower bits stay as they were, so 0 becomes
        // Integer.MIN_VALUE.
        this.stateBits |= Integer.MIN_VALUE;
        return AlbumRepository.requestSongsByIds(this.repository, null, null, this);
    }
}
