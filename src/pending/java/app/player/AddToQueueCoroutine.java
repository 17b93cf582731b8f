package app.player;

import com.valnodex.utils.helpers.StorageHelper;

import java.io.File;

import continuations.ContinuationHandle;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import scope.TaskScope;

/**
 * Coroutine that saves the current queue into the app's files directory.
 */
public final class AddToQueueCoroutine extends SuspendLambda implements Function2 {
    public final PlayerUiHandler handler;

    public AddToQueueCoroutine(PlayerUiHandler playerUiHandler, ContinuationHandle<? super AddToQueueCoroutine> continuation) {
        super(2, (ContinuationHandle) continuation);
        this.handler = playerUiHandler;
    }

    @Override
    public final ContinuationHandle<Unit> create(Object obj, ContinuationHandle<?> continuation) {
        return (ContinuationHandle<Unit>) (ContinuationHandle) new AddToQueueCoroutine(this.handler, (ContinuationHandle) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Makes a fresh instance for the given scope and runs its body once.
        return ((AddToQueueCoroutine) (Object) create((TaskScope) p1, (ContinuationHandle) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure delivered when the coroutine resumes.
        ResultKt.throwOnFailure(obj);
        PlayerUiHandler handler = this.handler;
        File filesDir = handler.context.getFilesDir();
        // The songs are copied to a list before saving.
        StorageHelper.saveLastPlayedList(filesDir, CollectionsKt.toList(handler.queueController.songs));
        return Unit.INSTANCE;
    }
}
