/*
 * Coroutine continuation for SongRepository.fakeUpdateToUpdateRoomFlow, which suspends at two
 * points. On resume it stores the delivered value and calls the method again with itself.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.valnodex.data.repositories.SongRepository", f = "SongRepository.kt", l = {408, 409}, m = "fakeUpdateToUpdateRoomFlow")
public final class FakeRoomFlowContinuation extends ContinuationImpl {
    public Object lastResult;
    public int stateBits;
    public final SongRepository repository;

    public FakeRoomFlowContinuation(SongRepository repository, ContinuationImpl $completion) {
        super($completion);
        this.repository = repository;
    }

    public Object invokeSuspend(Object $result) {
        this.lastResult = $result;
        // Only the sign bit is added; the low bits stay, so 1 becomes 0x80000001.
        this.stateBits |= Integer.MIN_VALUE;
        return this.repository.fakeUpdateToUpdateRoomFlow(null, this);
    }
}
