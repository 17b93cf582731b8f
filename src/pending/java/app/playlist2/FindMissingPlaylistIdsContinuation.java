/*
 * Holds the paused state of PlaylistDiffer.findMissingPlaylistIds as a Kotlin coroutine
 * continuation, with a saved list in L$0, the resume point in label and the delivered value in
 * result. On resumption invokeSuspend stores that value, marks label and calls
 * findMissingPlaylistIds again with this object.
 */
package app.playlist2;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.valnodex.data.usecases.playlist.FindMissingPlaylistIds", f = "FindMissingPlaylistIds.kt", l = {10}, m = "invoke")
public final class FindMissingPlaylistIdsContinuation extends ContinuationImpl {
    public List L$0;
    public int label;
    public Object result;
    public final PlaylistDiffer useCase;

    public FindMissingPlaylistIdsContinuation(PlaylistDiffer findMissingPlaylistIds, ContinuationImpl continuation) {
        super(continuation);
        this.useCase = findMissingPlaylistIds;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks this continuation as being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.findMissingPlaylistIds(null, this);
    }
}
