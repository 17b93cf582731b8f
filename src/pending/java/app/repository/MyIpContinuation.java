/*
 * Coroutine continuation for AuthRepository.getMyIP, which suspends at two points. The ip field
 * keeps a string across them, and resuming calls getMyIP again with itself.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.valnodex.data.repositories.AuthRepository", f = "AuthRepository.kt", l = {95, 100}, m = "getMyIP")
public final class MyIpContinuation extends ContinuationImpl {
    public String ip;
    public Object lastResult;
    public int stateBits;
    public final AuthRepository repository;

    public MyIpContinuation(AuthRepository repository, ContinuationImpl $completion) {
        super($completion);
        this.repository = repository;
    }

    public Object invokeSuspend(Object $result) {
        this.lastResult = $result;
        // Sets the sign bit alone, so 1 becomes 0x80000001.
        this.stateBits |= Integer.MIN_VALUE;
        return this.repository.getMyIP(this);
    }
}
