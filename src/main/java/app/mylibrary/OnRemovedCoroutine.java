/*
 * Tells each registered download listener that a download was removed. It holds the download and
 * the view model. When run, it passes the download to onRemoved of each non-null listener in the
 * repository's listener map, without suspending.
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

@DebugMetadata(c = "com.valnodex.ui.views.my_library.MyLibraryViewModel$onRemoved$1", f = "MyLibraryViewModel.kt", l = {}, m = "invokeSuspend")
public final class OnRemovedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MyLibraryViewModel viewModel;

    public final Download download;

    // The continuation comes first here, unlike in the progress and start coroutines; create
    // passes the arguments in this same order.
    public OnRemovedCoroutine(Continuation continuation, Download download, MyLibraryViewModel myLibraryViewModel) {
        super(2, continuation);
        this.viewModel = myLibraryViewModel;
        this.download = download;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new OnRemovedCoroutine(continuation, this.download, this.viewModel);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OnRemovedCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(value);
        Download task = this.download;
        // The listener map is fetched when the coroutine runs, not when it is built, so only
        // listeners registered by then are told.
        for (Map.Entry<String, FetchListener> entry : this.viewModel.getDownloadRepository().getFetchListeners().entrySet()) {
            FetchListener listener = entry.getValue();
            // Null entries are skipped, and a listener that throws stops delivery to every
            // listener after it.
            if (listener != null) {
                listener.onRemoved(task);
            }
        }
        return Unit.INSTANCE;
    }
}
