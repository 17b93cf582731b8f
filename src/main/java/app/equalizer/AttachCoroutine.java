/*
 * Suspend lambda that re-applies the settings' current state to the manager's equalizer in one
 * step, without ever suspending; create and invoke let the coroutine machinery build a fresh
 * instance bound to the same manager and start it.
 */
package app.equalizer;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
        c = "com.valnodex.player.equalizer.EqualizerManager$attach$2$1",
        f = "EqualizerManager.kt",
        l = {},
        m = "invokeSuspend"
)
public final class AttachCoroutine extends SuspendLambda
        implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public AttachCoroutine(final EqualizerManager manager,
                           final Continuation<? super AttachCoroutine> continuation) {
        // Arity 2 matches the Function2 signature: a scope and a continuation.
        super(2, (Continuation) continuation);
        this.manager = manager;
    }

    public final EqualizerManager manager;

    @Override
    public final Object invokeSuspend(Object result) {
        final CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine resumed with a failure, before touching the equalizer.
        ResultKt.throwOnFailure(result);
        final EqualizerManager manager = this.manager;
        manager.applyState(manager.settings.state.getValue());
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Each launch gets a new instance carrying the same manager; the value argument is
        // ignored.
        return (Continuation<Unit>) (Continuation) new AttachCoroutine(manager, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope p1, Continuation<? super Unit> p2) {
        return ((AttachCoroutine) (Object) create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }
}
