/*
 * Forwards one download progress report to each registered download listener. It captures the
 * download, the estimated time remaining in milliseconds and the speed in bytes per second. When
 * run, it passes them unchanged to the listeners held in the download repository's listener map.
 * Map keys play no part, and the body does not suspend.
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

@DebugMetadata(c = "com.valnodex.ui.views.my_library.MyLibraryViewModel$onProgress$1", f = "MyLibraryViewModel.kt", l = {}, m = "invokeSuspend")
public final class OnProgressCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MyLibraryViewModel viewModel;

    public final Download download;

    public final long etaMillis;

    public final long bytesPerSecond;

    public OnProgressCoroutine(MyLibraryViewModel myLibraryViewModel, Download download, long etaMillis, long bytesPerSecond, Continuation<? super OnProgressCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = myLibraryViewModel;
        this.download = download;
        this.etaMillis = etaMillis;
        this.bytesPerSecond = bytesPerSecond;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The copy keeps the captured values, so the same report is delivered however often the
        // coroutine is re-created.
        return (Continuation<Unit>) (Continuation) new OnProgressCoroutine(this.viewModel, this.download, this.etaMillis, this.bytesPerSecond, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OnProgressCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Download download = this.download;
        long eta = this.etaMillis;
        long speed = this.bytesPerSecond;
        // The map is read from the repository on each run, so the listeners present at that moment
        // receive the report.
        for (Map.Entry<String, FetchListener> entry : this.viewModel.getDownloadRepository().getFetchListeners().entrySet()) {
            FetchListener listener = entry.getValue();
            // Null entries are skipped. With listeners {a: L1, b: null, c: L2}, only L1 and L2 are
            // called, in the map's iteration order.
            if (listener != null) {
                // If a listener throws, the ones after it miss this report and the exception fails
                // the coroutine.
                listener.onProgress(download, eta, speed);
            }
        }
        return Unit.INSTANCE;
    }
}
