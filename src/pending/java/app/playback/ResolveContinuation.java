/*
 * Holds the local state of StreamUrlManager.resolve across its suspension points, so a suspended
 * resolve call can continue later.
 */
package app.playback;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
    c = "com.valnodex.player.stream.StreamUrlManager",
    f = "StreamUrlManager.kt",
    l = {138, 153, 157, 162, 168, 172},
    m = "resolve"
)
public final class ResolveContinuation extends ContinuationImpl {
    public String songId;
    public lk.r_2 savedRef;
    public long firstSavedLong;
    public long secondSavedLong;
    public Object result;
    public int label;
    public final StreamUrlManager streamManager;

    public ResolveContinuation(final StreamUrlManager streamManager, ContinuationImpl continuation) {
        super(continuation);
        this.streamManager = streamManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and keeps its low bits as the saved step, then re-enters
        // resolve with this object and a null id, so resolve picks up the fields saved here.
        this.label |= Integer.MIN_VALUE;
        return streamManager.resolve(null, this);
    }
}
