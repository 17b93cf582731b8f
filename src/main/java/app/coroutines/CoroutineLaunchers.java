package app.coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * launch with Kotlin's default arguments, as the Java screens call it: bit 1 of mask leaves the
 * context out (empty context), bit 2 the start (always DEFAULT here).
 */
public final class CoroutineLaunchers {
    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        // A null context also falls back to the empty context, so Java callers may pass null
        // without setting bit 1.
        CoroutineContext ctx = (mask & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context;
        // The start is DEFAULT whatever bit 2 says.
        return BuildersKt.launch(scope, ctx, CoroutineStart.DEFAULT, block);
    }
}
