/*
 * Coroutine continuation for VideoRepository.toggleAddOrRemoveVideoFromLibrary with one resume
 * point. It keeps the delivered value and re-enters that method with a null argument and itself.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.valnodex.data.repositories.VideoRepository", f = "VideoRepository.kt", l = {119}, m = "toggleAddOrRemoveVideoFromLibrary")
public final class ToggleVideoLibraryContinuation extends ContinuationImpl {
    public Object lastResult;
    public int stateBits;
    public final VideoRepository repository;

    public ToggleVideoLibraryContinuation(VideoRepository repository, ContinuationImpl $completion) {
        super($completion);
        this.repository = repository;
    }

    public Object invokeSuspend(Object $result) {
        this.lastResult = $result;
        // Sets bit 31 while the lower bits stay, e.g. 1 becomes 0x80000001.
        this.stateBits |= Integer.MIN_VALUE;
        return this.repository.toggleAddOrRemoveVideoFromLibrary(null, this);
    }
}
