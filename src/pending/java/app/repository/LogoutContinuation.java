/*
 * Coroutine continuation for AuthRepository.logoutFromAccount with one resume point. Resuming
 * stores the delivered value and calls the method again with this object.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.valnodex.data.repositories.AuthRepository", f = "AuthRepository.kt", l = {165}, m = "logoutFromAccount")
public final class LogoutContinuation extends ContinuationImpl {
    public Object lastResult;
    public int stateBits;
    public final AuthRepository repository;

    public LogoutContinuation(AuthRepository repository, ContinuationImpl $completion) {
        super($completion);
        this.repository = repository;
    }

    public Object invokeSuspend(Object $result) {
        this.lastResult = $result;
        // Adds bit 31 while keeping the others, e.g. 1 becomes 0x80000001.
        this.stateBits |= Integer.MIN_VALUE;
        return this.repository.logoutFromAccount(this);
    }
}
