/*
 * Continuation object for AnalyticsRepository.flushListeningSessions. Its fields keep that
 * method's values across suspension points, and invokeSuspend re-enters the method when it is
 * resumed.
 */
package app.repository;

import coroutines.ContinuationImpl;
import coroutines.DebugMetadata;

import com.valnodex.data.local.dao.ListeningSessionDao;

import java.util.List;

/* compiled from: AnalyticsRepository.kt */
@DebugMetadata(c = "com.valnodex.data.repositories.AnalyticsRepository", f = "AnalyticsRepository.kt", l = {159, 68, 74, 80}, m = "flushListeningSessions")
public final class FlushListeningSessionsContinuation extends ContinuationImpl {
    public int batchIndex;
    public int index;
    public ListeningSessionDao listeningSessionDao;
    public kk.a_2 mutex;
    // The repository whose flushListeningSessions is called again on each resume.
    public final AnalyticsRepository repository;
    public Object result;
    public List sessions;
    public xk.c0_2 session;
    public int label;
    public hl.a_2 tracker;

    public FlushListeningSessionsContinuation(AnalyticsRepository analyticsRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = analyticsRepository;
    }

    @Override // coroutines.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Stores the resumed value where the re-entered method can read it.
        this.result = obj;
        // The OR sets only the sign bit and keeps the lower bits. For example, a label of 2
        // becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        // Null is passed for the first two arguments, and this object is passed as the
        // continuation.
        return this.repository.flushListeningSessions(null, null, this);
    }
}
