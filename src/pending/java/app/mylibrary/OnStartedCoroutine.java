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

@DebugMetadata(c = "com.valnodex.ui.views.my_library.MyLibraryViewModel$onStarted$1", f = "MyLibraryViewModel.kt", l = {}, m = "invokeSuspend")
public final class OnStartedCoroutine extends SuspendLambda implements Function2 {

    public final MyLibraryViewModel viewModel;

    public final di.a_2 download;

    // The block list is shared as given, not copied.
    public final List<ni.c_2> blocks;

    public final int totalBlocks;

    public OnStartedCoroutine(MyLibraryViewModel myLibraryViewModel, di.a_2 download, List<? extends ni.c_2> list, int totalBlocks, Continuation<? super OnStartedCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = myLibraryViewModel;
        this.download = download;
        this.blocks = (List<ni.c_2>) list;
        this.totalBlocks = totalBlocks;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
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
        di.a_2 download = this.download;
        List<ni.c_2> list = this.blocks;
        int total = this.totalBlocks;
        // Each non-null listener receives the same list and total.
        for (Map.Entry<String, di.j> entry : this.viewModel.downloadRepository.fetchListeners.entrySet()) {
            di.j listener = entry.getValue();
            if (listener != null) {
                listener.c0(download, list, total);
            }
        }
        return Unit.INSTANCE;
    }
}
