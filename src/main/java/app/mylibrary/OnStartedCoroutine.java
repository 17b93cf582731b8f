/*
 * Reports a started download to each registered download listener. It passes the download, its
 * list of download blocks and the total block count unchanged. The listener map comes from the
 * view model's download repository; null entries are skipped and keys are ignored. The body runs
 * to the end in one call.
 */
package app.mylibrary;

import java.util.List;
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
import com.tonyodev.fetch2core.DownloadBlock;

@DebugMetadata(c = "com.valnodex.ui.views.my_library.MyLibraryViewModel$onStarted$1", f = "MyLibraryViewModel.kt", l = {}, m = "invokeSuspend")
public final class OnStartedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MyLibraryViewModel viewModel;

    public final Download download;

    public final List<DownloadBlock> blocks;

    public final int totalBlocks;

    public OnStartedCoroutine(MyLibraryViewModel myLibraryViewModel, Download download, List<? extends DownloadBlock> list, int totalBlocks, Continuation<? super OnStartedCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = myLibraryViewModel;
        this.download = download;
        // The cast changes only the static type. The same list object reaches every listener, so a
        // change one listener makes is seen by the listeners after it.
        this.blocks = (List<DownloadBlock>) list;
        this.totalBlocks = totalBlocks;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The copy reuses the same download, list and count, so every run reports identical
        // values.
        return (Continuation<Unit>) (Continuation) new OnStartedCoroutine(this.viewModel, this.download, this.blocks, this.totalBlocks, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OnStartedCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Download download = this.download;
        List<DownloadBlock> list = this.blocks;
        // The count is passed as given and is not checked against the size of the list.
        int total = this.totalBlocks;
        for (Map.Entry<String, FetchListener> entry : this.viewModel.getDownloadRepository().getFetchListeners().entrySet()) {
            FetchListener listener = entry.getValue();
            if (listener != null) {
                // A listener that throws stops delivery to the rest and fails the coroutine.
                listener.onStarted(download, list, total);
            }
        }
        return Unit.INSTANCE;
    }
}
