/*
 * Coroutine body that tells the view model's download listeners that one download was resumed.
 * create copies the download and view model onto a new continuation, and invoke runs create and
 * then invokeSuspend. invokeSuspend wraps the download in a ResumeCallback for
 * MainViewModel.dispatchDownloads and returns Unit without suspending.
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

@DebugMetadata(c = "com.valnodex.ui.views.activity_main.MainViewModel$onResumed$1", f = "MainViewModel.kt", l = {}, m = "invokeSuspend")
public final class OnResumedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Download item;
    public final MainViewModel viewModel;

    // The argument order is continuation, download, view model, the same as OnRemovedCoroutine and
    // different from OnProgressCoroutine.
    public OnResumedCoroutine(Continuation continuation, Download downloadTask, MainViewModel mainViewModel) {
        super(2, continuation);
        this.viewModel = mainViewModel;
        this.item = downloadTask;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        MainViewModel mainViewModel = this.viewModel;
        return (Continuation<Unit>) (Continuation) new OnResumedCoroutine(continuation, this.item, mainViewModel);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OnResumedCoroutine) (Continuation) create((CoroutineScope) obj, (Continuation<Unit>) ((Continuation<?>) obj2))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, before the callback is built or dispatched.
        ResultKt.throwOnFailure(obj);
        ResumeCallback callback = new ResumeCallback(this.item);
        MainViewModel.dispatchDownloads(this.viewModel, callback);
        return Unit.INSTANCE;
    }
}
