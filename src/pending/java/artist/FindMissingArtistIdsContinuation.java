/*
 * Suspension state for FindMissingArtistIds.invoke: it keeps a list and a step label between
 * suspensions, then stores the resumed result and calls invoke again with itself as the
 * continuation.
 */
package artist;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.valnodex.data.usecases.artist.FindMissingArtistIds", f = "FindMissingArtistIds.kt", l = 10, m = "invoke")
public final class FindMissingArtistIdsContinuation extends ContinuationImpl {
    public List L$0;
    public int label;
    public Object result;
    public final FindMissingArtistIds thisArtist;

    public FindMissingArtistIdsContinuation(FindMissingArtistIds exports, ContinuationImpl completion) {
        super(completion);
        this.thisArtist = exports;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // ORs in the sign bit and keeps the lower bits that hold the step, so invoke can tell this
        // re-entry from a fresh call.
        this.label |= Integer.MIN_VALUE;
        // Passes null as the first argument; invoke takes its state from this continuation
        // instead.
        return this.thisArtist.invoke(null, this);
    }
}
