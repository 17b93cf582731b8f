/*
 * Tells each registered download listener that a download has resumed. It passes the held download
 * to onResumed of each non-null listener in the view model's download repository, ignoring the map
 * keys. Everything happens in one call with no suspension.
 */
package app.mylibrary;

import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.FetchListener;

@DebugMetadata(c = "com.valnodex.ui.views.my_library.MyLibraryViewModel$onResumed$1", f = "MyLibraryViewModel.kt", l = {}, m = "invokeSuspend")
public final class OnResumedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MyLibraryViewModel viewModel;

    public final Download download;

    // As in the removal coroutine, the continuation is the first argument and the view model the
    // last; create keeps that order.
    public OnResumedCoroutine(Continuation continuation, Download download, MyLibraryViewModel myLibraryViewModel) {
        super(2, continuation);
        this.viewModel = myLibraryViewModel;
        this.download = download;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new OnResumedCoroutine(continuation, this.download, this.viewModel);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OnResumedCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(value);
        Download task = this.download;
        // The map is read at run time, so a listener added after this coroutine was built is still
        // told if it is present by then.
        for (Map.Entry<String, FetchListener> entry : this.viewModel.getDownloadRepository().getFetchListeners().entrySet()) {
            FetchListener listener = entry.getValue();
            // Null entries are skipped. An exception from a listener ends delivery and fails the
            // coroutine.
            if (listener != null) {
                listener.onResumed(task);
            }
        }
        return Unit.INSTANCE;
    }
}
