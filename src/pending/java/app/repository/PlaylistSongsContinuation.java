/*
 * Coroutine continuation for PlaylistRepository.requestSongsByIds, a static method with two resume
 * points. It carries the playlist id, an iterator, a song list and a failure flag across
 * suspensions, and resuming passes the repository first and itself last.
 */
package app.repository;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.internal.Ref;

@DebugMetadata(c = "com.valnodex.data.repositories.PlaylistRepository", f = "PlaylistRepository.kt", l = {158, 158}, m = "requestSongsByIds")
public final class PlaylistSongsContinuation extends ContinuationImpl {
    public String playlistId;
    public Object lastResult;
    public int stateBits;
    public lk.r_2 sourceRef;
    public Iterator iterator;
    public ArrayList songs;
    public Ref.BooleanRef failedFlag;
    public final PlaylistRepository repository;

    public PlaylistSongsContinuation(PlaylistRepository repository, ContinuationImpl $completion) {
        super($completion);
        this.repository = repository;
    }

    public Object invokeSuspend(Object $result) {
        this.lastResult = $result;
        // Only the sign bit is added, e.g. 1 becomes 0x80000001.
        this.stateBits |= Integer.MIN_VALUE;
        return PlaylistRepository.requestSongsByIds(this.repository, null, null, this);
    }
}
