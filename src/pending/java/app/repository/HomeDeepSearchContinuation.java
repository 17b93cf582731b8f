/*
 * Coroutine continuation for HomeRepository.parseDeepSearchResponse, a static method with two
 * resume points. The deep search object, query, track and song lists, and artist and album lists
 * are held here so they outlive each suspension, and resuming calls the method again with the
 * repository first.
 */
package app.repository;

import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.valnodex.data.repositories.HomeRepository", f = "HomeRepository.kt", l = {276, 288}, m = "parseDeepSearchResponse")
public final class HomeDeepSearchContinuation extends ContinuationImpl {
    public ld.s_2 deepSearch;
    public String query;
    public List trackList;
    public List songList;
    public ArrayList artistList;
    public ArrayList albumList;
    public Object lastResult;
    public int stateBits;
    public final HomeRepository repository;

    public HomeDeepSearchContinuation(HomeRepository repository, ContinuationImpl $completion) {
        super($completion);
        this.repository = repository;
    }

    public Object invokeSuspend(Object $result) {
        this.lastResult = $result;
        // Sets only the sign bit, e.g. 1 becomes 0x80000001.
        this.stateBits |= Integer.MIN_VALUE;
        return HomeRepository.parseDeepSearchResponse(this.repository, null, null, this);
    }
}
