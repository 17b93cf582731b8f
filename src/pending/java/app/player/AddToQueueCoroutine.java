/*
 * Suspend block that saves the queue controller's songs as the last played list in the app's files
 * directory. The work finishes in one step: create builds a fresh block bound to the same handler,
 * and invoke runs that block's invokeSuspend. invokeSuspend returns UnitValue without ever
 * returning the suspend marker.
 */
package app.player;

import com.valnodex.utils.helpers.StorageHelper;

import java.io.File;

import continuations.ContinuationHandle;

import intrinsics.SuspendMarker;

import coroutines.SuspendBlock;

import functions.TwoArgFunction;

import core.Results;

import core.UnitValue;

import collections.CollectionUtils;

import scope.TaskScope;

public final class AddToQueueCoroutine extends SuspendBlock implements TwoArgFunction {
    public final PlayerUiHandler handler;

    public AddToQueueCoroutine(PlayerUiHandler playerUiHandler, ContinuationHandle<? super AddToQueueCoroutine> continuation) {
        // Arity 2 matches invoke, which takes a scope and a continuation.
        super(2, (ContinuationHandle) continuation);
        this.handler = playerUiHandler;
    }

    @Override
    public final ContinuationHandle<UnitValue> create(Object obj, ContinuationHandle<?> continuation) {
        return (ContinuationHandle<UnitValue>) (ContinuationHandle) new AddToQueueCoroutine(this.handler, (ContinuationHandle) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((AddToQueueCoroutine) (Object) create((TaskScope) p1, (ContinuationHandle) p2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
        // A failure passed in as the resume value is rethrown before any file work starts.
        Results.throwIfFailed(obj);
        PlayerUiHandler handler = this.handler;
        File filesDir = handler.context.getFilesDir();
        StorageHelper.saveLastPlayedList(filesDir, CollectionUtils.toList(handler.queueController.songs));
        return UnitValue.INSTANCE;
    }
}
