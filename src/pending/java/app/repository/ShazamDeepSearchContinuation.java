/*
 * Coroutine continuation for ShazamRepository.parseDeepSearchResponse, a static method with two
 * resume points. It holds the deep search object, query, track and song lists, and artist and
 * album lists across suspensions, and resuming calls the method again with the repository first.
 */
package app.repository;

import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.valnodex.data.repositories.ShazamRepository", f = "ShazamRepository.kt", l = {134, 146}, m = "parseDeepSearchResponse")
public final class ShazamDeepSearchContinuation extends ContinuationImpl {
    public ld.s_2 deepSearch;
    public String query;
    public List trackList;
    public List songList;
    public ArrayList artistList;
    public ArrayList albumList;
    public Object lastResult;
    public int stateBits;
    public final ShazamRepository repository;

    public ShazamDeepSearchContinuation(ShazamRepository repository, ContinuationImpl $completion) {
        super($completion);
        this.repository = repository;
    }

    public Object invokeSuspend(Object $result) {
        this.lastResult = $result;
        // OR with Integer.MIN_VALUE adds bit 31 only, e.g. 1 becomes 0x80000001.
        this.stateBits |= Integer.MIN_VALUE;
        return ShazamRepository.parseDeepSearchResponse(this.repository, null, null, this);
    }
}
