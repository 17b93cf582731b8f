/*
 * Moves a song copy onto the IO dispatcher instead of doing it in place. invokeSuspend is reached
 * through invoke and create like any suspend lambda. It launches a CopySongToInternalWorker in the
 * view model's scope and returns at once. This coroutine therefore completes before the copy
 * starts, and the copy is tied to the view model's scope, not to the caller's job.
 */
package app.mainactivity;

import androidx.lifecycle.ViewModelKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;

@DebugMetadata(c = "com.valnodex.ui.views.activity_main.MainViewModel$copySingleSongToInternal$2", f = "MainViewModel.kt", l = {}, m = "invokeSuspend")
public final class CopySongToInternalCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String name;
    public final String resultKey;
    public final String sourcePath;
    public final MainViewModel viewModel;

    // Parameters come in as continuation, view model, name, source path, result key, the same
    // order the worker takes, so the fields pass straight through.
    public CopySongToInternalCoroutine(Continuation continuation, MainViewModel mainViewModel, String str, String str2, String str3) {
        super(2, continuation);
        this.viewModel = mainViewModel;
        this.name = str;
        this.sourcePath = str2;
        this.resultKey = str3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CopySongToInternalCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        String str = this.sourcePath;
        String str2 = this.resultKey;
        return (Continuation<Unit>) (Continuation) new CopySongToInternalCoroutine(continuation, this.viewModel, this.name, str, str2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MainViewModel mainViewModel = this.viewModel;
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(mainViewModel);
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        CoroutineDispatcher dispatcherContext = Dispatchers.getIO();
        // The worker gets a null continuation; launch supplies the real one when it calls the
        // worker's create.
        CopySongToInternalWorker copySongToInternalWorker = new CopySongToInternalWorker(null, mainViewModel, this.name, this.sourcePath, this.resultKey);
        // CoroutineStart.DEFAULT schedules the worker on the IO pool right away. The returned Job
        // is not kept, so nothing here can wait for the worker or cancel it.
        BuildersKt.launch(viewModelScope, dispatcherContext, CoroutineStart.DEFAULT, copySongToInternalWorker);
        return Unit.INSTANCE;
    }
}
