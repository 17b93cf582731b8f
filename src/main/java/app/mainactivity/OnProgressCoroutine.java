/*
 * Coroutine body that forwards one download progress report to the view model's download
 * listeners. create builds a new instance with the same download, position, total and view model
 * for a new continuation. invoke runs create and then invokeSuspend, and invokeSuspend wraps the
 * values in a ProgressCallback for MainViewModel.dispatchDownloads. It has no suspension point, so
 * each run finishes in one step and returns Unit.
 */
package app.mainactivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import com.tonyodev.fetch2.Download;

@DebugMetadata(c = "com.valnodex.ui.views.activity_main.MainViewModel$onProgress$1", f = "MainViewModel.kt", l = {}, m = "invokeSuspend")
public final class OnProgressCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Download item;
    public final long position;
    public final long total;
    public final MainViewModel viewModel;

    // The third argument, named total, is stored as position, and the fourth, totalBytes, is
    // stored as total. create passes position and then total, so copies keep the same mapping.
    public OnProgressCoroutine(MainViewModel mainViewModel, Download item, long total, long totalBytes, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
        this.item = item;
        this.position = total;
        this.total = totalBytes;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        MainViewModel mainViewModel = this.viewModel;
        return (Continuation<Unit>) (Continuation) new OnProgressCoroutine(mainViewModel, this.item, this.position, this.total, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OnProgressCoroutine) (Continuation) create((CoroutineScope) obj, (Continuation<Unit>) ((Continuation<?>) obj2))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so no callback is dispatched in
        // that case.
        ResultKt.throwOnFailure(obj);
        ProgressCallback callback = new ProgressCallback(this.item, this.position, this.total);
        MainViewModel.dispatchDownloads(this.viewModel, callback);
        return Unit.INSTANCE;
    }
}
