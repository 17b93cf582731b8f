/*
 * Coroutine continuation for HomeRepository.sendBeaconPlayerId with one resume point; it keeps the
 * delivered result and re-enters that method with a null argument and itself.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.valnodex.data.repositories.HomeRepository", f = "HomeRepository.kt", l = {389}, m = "sendBeaconPlayerId")
public final class BeaconPlayerIdContinuation extends ContinuationImpl {
    public Object lastResult;
    public int stateBits;
    public final HomeRepository repository;

    public BeaconPlayerIdContinuation(HomeRepository repository, ContinuationImpl $completion) {
        super($completion);
        this.repository = repository;
    }

    public Object invokeSuspend(Object $result) {
        this.lastResult = $result;
        // Only bit 31 changes, so any lower bits already set survive, e.g. 1 becomes 0x80000001.
        this.stateBits |= Integer.MIN_VALUE;
        return this.repository.sendBeaconPlayerId(null, this);
    }
}
