package app.repository;

import app.data.mapper.SongMapper;
import com.valnodex.data.local.models.song.Song;
import com.valnodex.data.remote.BaseResponse;
import java.util.ArrayList;
import java.util.Iterator;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import net.ellazo.ApiResponse;

/**
 * Handles one songs-by-ids response: it appends parsed songs to the shared list, or sets the
 * shared failure flag.
 */
@DebugMetadata(c = "com.valnodex.data.repositories.PlaylistRepository$requestSongsByIds$2", f = "PlaylistRepository.kt", l = {}, m = "invokeSuspend")
public final class PlaylistSongsFetcher extends SuspendLambda implements Function2 {
    public Object response;
    public final ArrayList<Song> songs;
    public final Ref.BooleanRef failedFlag;

    // The song list and failure flag are shared with the caller, which reads them after the lambda
    // finishes.
    public PlaylistSongsFetcher(ArrayList<Song> arrayList, Ref.BooleanRef booleanRef, Continuation<? super PlaylistSongsFetcher> $completion) {
        super(2, (Continuation) $completion);
        this.songs = arrayList;
        this.failedFlag = booleanRef;
    }

    // Every invocation builds a fresh instance that carries the response, so concurrent calls
    // never share the response field.
    public final Continuation<Unit> create(Object obj, Continuation<?> $completion) {
        PlaylistSongsFetcher r0 = new PlaylistSongsFetcher(this.songs, this.failedFlag, (Continuation) $completion);
        r0.response = obj;
        return (Continuation<Unit>) (Continuation) r0;
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((PlaylistSongsFetcher) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object $result) {
        BaseResponse response = (BaseResponse) this.response;
        Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed result before any parsing happens.
        ResultKt.throwOnFailure($result);
        // An error code of zero means success; any other value goes down the failure branch.
        if (response.getError() == 0) {
            Object result = response.getResult();
            Intrinsics.checkNotNull(result);
            // Expects the result to be a JSON object with a "songs" array; a missing key or wrong
            // type fails here.
            ld.n_2 jsonArray = ((ld.s_2) result).s("songs").l();
            ArrayList songs = new ArrayList();
            Iterator it = jsonArray.k.iterator();
            while (it.hasNext()) {
                // Each element must be a JSON object to be mapped into a Song.
                songs.add(SongMapper.toSong(((ld.p_2) it.next()).m()));
            }
            // Adding all songs only after the loop means a mapping exception leaves the shared
            // list untouched.
            this.songs.addAll(songs);
            // The boolean payload is true when the response carried no songs.
            return new ApiResponse(false, null, null, Boolean.valueOf(songs.isEmpty()), 7);
        }
        // lets the caller know that the request failed
        this.failedFlag.element = true;
        return new ApiResponse(true, response.getMsg(), null, null, 12);
    }
}
